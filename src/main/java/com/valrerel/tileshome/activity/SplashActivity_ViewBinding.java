package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.valrerel.tileshome.R;

/**
 * 闪屏页
 *
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @at
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @at
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashView = e_2.b(source, R.id.splash_image, "field 'splashView'", ImageView.class);
  }

  @Override
  @i
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashView = null;
  }
}
