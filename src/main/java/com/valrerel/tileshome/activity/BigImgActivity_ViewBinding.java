/*
 * Binds BigImgActivity's img field, sends its clicks to onClick, and undoes both on unbind. The
 * view is looked up once, cast to SubsamplingScaleImageView, and kept in sourceView so its
 * listener can be removed later. Clicks go through a DebouncingOnClickListener, which drops rapid
 * repeat taps. A second unbind throws IllegalStateException.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrerel.tileshome.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  private View sourceView;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", SubsamplingScaleImageView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Removing the listener drops the reference the click handler holds on target.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
