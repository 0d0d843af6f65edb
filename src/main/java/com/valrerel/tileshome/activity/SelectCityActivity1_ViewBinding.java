/*
 * ButterKnife binding for SelectCityActivity1: the constructor fills the four view fields, and
 * unbind() nulls them again.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.AZWaveSideBarView;

/**
 * Binds SelectCityActivity1's views by id from the given root view; unbind() clears them again.
 */
public class SelectCityActivity1_ViewBinding implements Unbinder {
  private SelectCityActivity1 target;

  @UiThread
  public SelectCityActivity1_ViewBinding(SelectCityActivity1 target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity1_ViewBinding(SelectCityActivity1 target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type. A layout lacking any of these four ids therefore fails at bind time.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.mBarList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'mBarList'", AZWaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity1 target = this.target;
    // A second unbind() call throws. The target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the released views can be collected, and the activity must not
    // touch them again.
    target.mTvToolbarTitle = null;
    target.mRecyclerView = null;
    target.constraintLayout = null;
    target.mBarList = null;
  }
}
