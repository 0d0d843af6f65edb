/*
 * Binds H5Activity's container, refresh layout and toolbar views, and routes clicks on the left
 * toolbar image to its onClick with the clicked view. Every id must be present in the layout, or
 * binding fails with that field's description. unbind sets all four fields to null and removes the
 * listener, and it throws if called again.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  /**
   * Held only so that unbind can remove the listener from the toolbar view.
   */
  private View toolbarLeftView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.mFlH5Container = Utils.findRequiredViewAsType(source, R.id.fl_h5_container, "field 'mFlH5Container'", FrameLayout.class);
    target.mSrlH5 = Utils.findRequiredViewAsType(source, R.id.srl_h5, "field 'mSrlH5'", SmartRefreshLayout.class);
    // The same view is used as the mIvToolbarLeft field and as the click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onClick'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlH5Container = null;
    target.mSrlH5 = null;
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
