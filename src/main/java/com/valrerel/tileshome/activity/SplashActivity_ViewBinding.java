/*
 * Butter Knife view binding for SplashActivity: the constructor looks up the splash image in the
 * given view, or in the window's decor view, and stores it in the activity's field. unbind clears
 * that field again.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

/**
 * 闪屏页
 *
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks an ImageView with this id.
    target.splashView = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
  }
}
