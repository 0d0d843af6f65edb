/*
 * Binds QiyePeitaoActivity's five view fields from the inflated layout and clears them on unbind.
 * No click listeners are registered here, because the activity attaches its own listeners in code.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;
import com.youth.banner.Banner;

public class QiyePeitaoActivity_ViewBinding implements Unbinder {
  private QiyePeitaoActivity target;

  @UiThread
  public QiyePeitaoActivity_ViewBinding(QiyePeitaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiyePeitaoActivity_ViewBinding(QiyePeitaoActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field \'tabLayout\'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
    // The field recyclerView is bound to the id type_recycle_view, so the field and the id can be
    // renamed independently only if this binding is kept in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.type_recycle_view, "field \'recyclerView\'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field \'searchEt\'", ClearEditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field \'banner\'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiyePeitaoActivity target = this.target;
    // unbind may run only once: the null check on target throws on a repeat call. Every field is
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.searchEt = null;
    target.banner = null;
  }
}
