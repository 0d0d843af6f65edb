/*
 * Binds CourseDetailActivity's view fields to views found by id under a root view. Taps on the
 * toolbar's right-hand text go to the activity's onClick through a debouncing listener. unbind
 * undoes all of this and can run only once.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared, which is how a
   * second unbind call is detected.
   */
  private CourseDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view after the activity's
   * fields are cleared.
   */
  private View toolbarRightView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // This form searches the activity's whole window decor view, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseNum = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'courseNum'", TextView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.play_num, "field 'playNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onClick'");
    toolbarRightView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on a posted
    // callback, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields on an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.courseName = null;
    target.courseNum = null;
    target.playNum = null;

    // Removing the listener breaks the view's reference to the activity, which the anonymous
    // listener captures through target.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
