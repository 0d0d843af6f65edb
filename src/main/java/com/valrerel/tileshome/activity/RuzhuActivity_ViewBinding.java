/*
 * Fills RuzhuActivity's toolbar title, the three inputs, the commit button and the background
 * image view from a root view. Clicks on commit_btn are sent to the activity's onClick. unbind()
 * must run only once, after construction, to clear every field and detach that listener.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

public class RuzhuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. A null value means unbind() has already run.
   */
  private RuzhuActivity target;

  private View commitBtnView;

  @UiThread
  public RuzhuActivity_ViewBinding(RuzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuzhuActivity_ViewBinding(final RuzhuActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // commit_btn is both a field and a click target, so the view is also kept in commitBtnView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    // The debouncing listener drops rapid repeat taps, so the form is not submitted twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bgImg is bound after the click setup. It is a plain field lookup, so this order has no
    // effect on the result.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuzhuActivity target = this.target;
    // unbind() may run once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding.
    target.mTvToolbarTitle = null;
    target.brandName = null;
    target.name = null;
    target.phone = null;
    target.commitBtn = null;
    target.bgImg = null;

    // Removing the listener stops the button calling into the unbound activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
