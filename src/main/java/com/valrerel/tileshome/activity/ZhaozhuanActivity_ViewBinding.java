/*
 * Binds the toolbar title, RecyclerView and banner of a ZhaozhuanActivity to its fields by id, and
 * clears them on unbind. It attaches no listeners, so unbind only nulls fields.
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
import com.youth.banner.Banner;

public class ZhaozhuanActivity_ViewBinding implements Unbinder {
  private ZhaozhuanActivity target;

  @UiThread
  public ZhaozhuanActivity_ViewBinding(ZhaozhuanActivity target) {
    // Uses the window's decor view, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaozhuanActivity_ViewBinding(ZhaozhuanActivity target, View source) {
    this.target = target;

    // Missing ids or wrong view types throw, naming the field in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaozhuanActivity target = this.target;
    // Clearing twice throws; this.target being null marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
    target.banner = null;
  }
}
