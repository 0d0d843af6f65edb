/*
 * Binds DatePickSingleActivity's calendar, month label and toolbar title by id under a root view.
 * It attaches no listeners, so unbind only nulls the three fields and can run only once.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.valrerel.tileshome.R;

public class DatePickSingleActivity_ViewBinding implements Unbinder {
  private DatePickSingleActivity target;

  @UiThread
  public DatePickSingleActivity_ViewBinding(DatePickSingleActivity target) {
    // Looks ids up in the activity's window decor view, so they must exist in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickSingleActivity_ViewBinding(DatePickSingleActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickSingleActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.tvToolbarTitle = null;
    target.mTvMonth = null;
  }
}
