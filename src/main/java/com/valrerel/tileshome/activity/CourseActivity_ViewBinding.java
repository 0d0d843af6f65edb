/*
 * Binds CourseActivity's six views and sends clicks on both sort buttons to its onClick. Each
 * clickable view is also kept in a field of this binder, so unbind can detach its listener as well
 * as null the activity's fields. The click listeners are butterknife's DebouncingOnClickListener,
 * which drops rapid repeat clicks.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  /**
   * Kept so unbind can remove the click listener that holds a reference to the activity.
   */
  private View sortByTimeView;

  private View sortByPlayNumView;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The untyped view is fetched first because it is needed both for the listener and for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.sort_by_time, "field 'sortByTime' and method 'onClick'");
    target.sortByTime = Utils.castView(view, R.id.sort_by_time, "field 'sortByTime'", TextView.class);
    sortByTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, captured so the listener can call the
        // activity's onClick.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_by_playnum, "field 'sortByPlayNum' and method 'onClick'");
    target.sortByPlayNum = Utils.castView(view, R.id.sort_by_playnum, "field 'sortByPlayNum'", TextView.class);
    sortByPlayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sortByTime = null;
    target.sortByPlayNum = null;

    // Removing the listeners drops the anonymous classes that still capture the activity.
    sortByTimeView.setOnClickListener(null);
    sortByTimeView = null;
    sortByPlayNumView.setOnClickListener(null);
    sortByPlayNumView = null;
  }
}
