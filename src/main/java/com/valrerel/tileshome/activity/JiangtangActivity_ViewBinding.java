/*
 * Attaches JiangtangActivity's view fields and click handling to a layout root. The one-argument
 * constructor uses the window's decor view as that root. The two-argument constructor looks up
 * each view by id, fills the target's fields, and gives the five clickable views listeners that
 * forward to target.onClick. It keeps its own references to those views so unbind can detach the
 * listeners and clear every field.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class JiangtangActivity_ViewBinding implements Unbinder {
  private JiangtangActivity target;

  private View sortByTimeView;
  private View sortByPlayNumView;
  private View teacherView;
  private View courseView;
  private View publishQuestionView;

  @UiThread
  public JiangtangActivity_ViewBinding(JiangtangActivity target) {
    // The whole window content is searched, so each id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangtangActivity_ViewBinding(final JiangtangActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing. The quoted text names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The two sort views are both fields and click targets, so each is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.sort_by_time, "field 'sortByTime' and method 'onClick'");
    target.sortByTime = Utils.castView(view, R.id.sort_by_time, "field 'sortByTime'", TextView.class);
    sortByTimeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_by_playnum, "field 'sortByPlayNum' and method 'onClick'");
    target.sortByPlayNum = Utils.castView(view, R.id.sort_by_playnum, "field 'sortByPlayNum'", TextView.class);
    sortByPlayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The teacher, course and publish views need only a click listener, so they are not cast or
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.teacher_view, "method 'onClick'");
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_view, "method 'onClick'");
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_question_view, "method 'onClick'");
    publishQuestionView = view;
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
    JiangtangActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
    target.banner = null;
    target.sortByTime = null;
    target.sortByPlayNum = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    sortByTimeView.setOnClickListener(null);
    sortByTimeView = null;
    sortByPlayNumView.setOnClickListener(null);
    sortByPlayNumView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    publishQuestionView.setOnClickListener(null);
    publishQuestionView = null;
  }
}
