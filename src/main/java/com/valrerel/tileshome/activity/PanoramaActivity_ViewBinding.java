/*
 * Binds PanoramaActivity's container, toolbar icon, title and right text from a root view. It
 * attaches debounced click listeners to the icon and the right text, and both pass the clicked
 * view to the activity's onClick, which tells them apart by id. The two clickable views are also
 * kept in fields here, so unbind can remove their listeners after it has cleared the activity's
 * fields.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class PanoramaActivity_ViewBinding implements Unbinder {
  private PanoramaActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  @UiThread
  public PanoramaActivity_ViewBinding(PanoramaActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoramaActivity_ViewBinding(final PanoramaActivity target, View source) {
    this.target = target;

    target.mFlH5Container = Utils.findRequiredViewAsType(source, R.id.fl_h5_container, "field 'mFlH5Container'", FrameLayout.class);
    View view;
    // The view is found first and cast second, so the same reference can be both stored as a field
    // and given a listener; the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onClick'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlH5Container = null;
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarRight = null;

    // Removing the listeners lets the views no longer call back into the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
  }
}
