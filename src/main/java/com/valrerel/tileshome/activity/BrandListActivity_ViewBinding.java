/*
 * Butter Knife binding for BrandListActivity. The constructor finds the toolbar views in a source
 * view, casts them and assigns them to the activity's fields, and unbind reverses that.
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

/**
 * Binds the toolbar views and sends back arrow taps to onClick. The clicked view is kept so unbind
 * can detach its listener.
 */
public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  private View toolbarLeftView;

  @UiThread
  public BrandListActivity_ViewBinding(BrandListActivity target) {
    // Binding from the window's decor view means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
