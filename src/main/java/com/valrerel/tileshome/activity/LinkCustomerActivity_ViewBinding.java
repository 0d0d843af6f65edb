/*
 * Binds the toolbar title of a LinkCustomerActivity and forwards clicks on the toolbar's left icon
 * to its onClick. unbind clears the field and removes that listener, and it must not be called
 * twice.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class LinkCustomerActivity_ViewBinding implements Unbinder {
  private LinkCustomerActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View toolbarLeftView;

  @UiThread
  public LinkCustomerActivity_ViewBinding(LinkCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkCustomerActivity_ViewBinding(final LinkCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // No field receives this view; it is needed only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    toolbarLeftView = view;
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
    LinkCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;

    // Removing the listener drops the view's reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
