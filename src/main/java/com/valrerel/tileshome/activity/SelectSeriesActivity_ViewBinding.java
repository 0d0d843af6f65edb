/*
 * ButterKnife binding that fills and clears SelectSeriesActivity's title and list fields.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

/**
 * Binds SelectSeriesActivity's title and list by id; unbind() clears them again.
 */
public class SelectSeriesActivity_ViewBinding implements Unbinder {
  private SelectSeriesActivity target;

  @UiThread
  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the id is absent or the view type differs.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeriesActivity target = this.target;
    // A repeated unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the views can be collected once the screen is gone.
    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
