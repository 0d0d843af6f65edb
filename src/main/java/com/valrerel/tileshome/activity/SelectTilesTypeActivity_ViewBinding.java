/*
 * Binds SelectTilesTypeActivity's toolbar title and recycler view from a root view, and clears
 * them in unbind. Item taps are handled through the adapter's own listener, so no clicks are bound
 * here.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class SelectTilesTypeActivity_ViewBinding implements Unbinder {
  private SelectTilesTypeActivity target;

  @UiThread
  public SelectTilesTypeActivity_ViewBinding(SelectTilesTypeActivity target) {
    // Searches the whole window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTilesTypeActivity_ViewBinding(SelectTilesTypeActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTilesTypeActivity target = this.target;
    // A second unbind throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
