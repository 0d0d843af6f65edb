/*
 * Binds SelectTilesResultFullScreenActivity's banner, full-screen icon and three text views from a
 * root view, and forwards clicks on the full_screen view to the activity's onClick. The
 * one-argument constructor uses the window decor view as that root. unbind clears each bound field
 * and removes the click listener. A binding can be unbound only once, and a second call throws
 * IllegalStateException.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class SelectTilesResultFullScreenActivity_ViewBinding implements Unbinder {
  private SelectTilesResultFullScreenActivity target;

  /**
   * Kept so unbind can detach the click listener from the full_screen view.
   */
  private View fullScreenClickTarget;

  @UiThread
  public SelectTilesResultFullScreenActivity_ViewBinding(SelectTilesResultFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTilesResultFullScreenActivity_ViewBinding(final SelectTilesResultFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view is looked up once, then cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onClick'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenClickTarget = view;
    // Repeated taps are debounced before onClick finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tilesName = Utils.findRequiredViewAsType(source, R.id.tiles_name, "field 'tilesName'", TextView.class);
    target.tilesPrice = Utils.findRequiredViewAsType(source, R.id.tiles_price, "field 'tilesPrice'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTilesResultFullScreenActivity target = this.target;
    // This check catches a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.fullScreen = null;
    target.tilesName = null;
    target.tilesPrice = null;
    target.desc = null;

    // The listener is removed so the view no longer refers to the activity through it.
    fullScreenClickTarget.setOnClickListener(null);
    fullScreenClickTarget = null;
  }
}
