/*
 * Connects IndexFragment4's five view fields to the views of an inflated layout and clears them
 * again, implementing ButterKnife's Unbinder. The constructor looks up each id in source and fails
 * if a view is absent or of the wrong type. unbind nulls the fields and can run once; a second
 * call throws IllegalStateException.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.AZWaveSideBarView;

public class IndexFragment4_ViewBinding implements Unbinder {
  private IndexFragment4 target;

  @UiThread
  public IndexFragment4_ViewBinding(IndexFragment4 target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.mBarList = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'mBarList'", AZWaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above; afterwards the
    // fragment's view fields are null, which loadBrandList checks for mBarList before using it.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.mRecyclerView = null;
    target.constraintLayout = null;
    target.mBarList = null;
  }
}
