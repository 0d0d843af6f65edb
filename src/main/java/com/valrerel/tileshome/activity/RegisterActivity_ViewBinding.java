/*
 * Wires RegisterActivity's views for one binding lifetime. A constructor looks up each view in a
 * root view and stores it in the activity's fields, keeping the clickable ones locally as well.
 * unbind() must run after that, and only once. It nulls the activity's fields and then detaches
 * the three listeners through the locally kept views.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

/**
 * Binds RegisterActivity's views and sends clicks on next_btn, back_login and register_way to its
 * onClick, which switches on the view id. unbind() undoes all of it.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. A null value means unbind() has already run.
   */
  private RegisterActivity target;

  /**
   * Holds next_btn so its listener can be removed in unbind().
   */
  private View nextBtnView;

  private View backLoginView;

  private View registerWayView;

  /**
   * Searches the whole window decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    // Kept here so unbind() can still detach the listener after target.nextBtn has been nulled.
    nextBtnView = view;
    // The debouncing listener drops rapid repeat taps, so onClick is not run twice for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onClick'");
    target.backLogin = Utils.castView(view, R.id.back_login, "field 'backLogin'", TextView.class);
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // register_way is bound only to onClick, with no field, so registerWayView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.register_way, "method 'onClick'");
    registerWayView = view;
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
    RegisterActivity target = this.target;
    // unbind() may run once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after unbinding.
    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.nextBtn = null;
    target.backLogin = null;

    // Removing the listeners stops these views calling back into the unbound activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    registerWayView.setOnClickListener(null);
    registerWayView = null;
  }
}
