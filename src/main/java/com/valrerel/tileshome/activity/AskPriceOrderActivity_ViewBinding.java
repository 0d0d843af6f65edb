/*
 * Connects AskPriceOrderActivity's three @BindView fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup fails with an
 * error naming the field if the id is missing or has the wrong type. unbind can run once: it drops
 * the target and nulls the fields, and a second call throws IllegalStateException.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class AskPriceOrderActivity_ViewBinding implements Unbinder {
  private AskPriceOrderActivity target;

  @UiThread
  public AskPriceOrderActivity_ViewBinding(AskPriceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPriceOrderActivity_ViewBinding(AskPriceOrderActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPriceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.srlFragmentMe = null;
  }
}
