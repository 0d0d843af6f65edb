/*
 * Binds ChangePwdActivity1's toolbar, account labels and three password fields from a source view.
 * Taps on the finish button go through a debouncing listener to the activity's onClick. Every
 * lookup uses a required-view helper, so a layout missing any of these ids fails during binding.
 * unbind nulls each bound field, detaches the finish button's listener and clears target, which
 * makes a second unbind throw.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

/**
 * 修改密码
 */
public class ChangePwdActivity1_ViewBinding implements Unbinder {
  private ChangePwdActivity1 target;

  private View finishBtnView;

  @UiThread
  public ChangePwdActivity1_ViewBinding(ChangePwdActivity1 target) {
    // Binding from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity1_ViewBinding(final ChangePwdActivity1 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    // The finish button is both a field and a click target. It is found once as a plain View, kept
    // in finishBtnView for unbind, and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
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
    ChangePwdActivity1 target = this.target;
    // target is cleared just below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.finishBtn = null;

    // The listener is removed through the view kept here, because target.finishBtn has already
    // been set to null above.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
