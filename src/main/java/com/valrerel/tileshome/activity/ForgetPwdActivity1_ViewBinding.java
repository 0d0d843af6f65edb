/*
 * Binds ForgetPwdActivity1's views by id under a root view. Taps on send_btn and next_btn go to
 * the activity's onClick through debouncing listeners. The six code boxes are collected in order
 * into textViews. unbind nulls every field, detaches both listeners and can run only once.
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

public class ForgetPwdActivity1_ViewBinding implements Unbinder {
  private ForgetPwdActivity1 target;

  /**
   * Both clickable views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View sendBtnView;
  private View nextBtnView;

  @UiThread
  public ForgetPwdActivity1_ViewBinding(ForgetPwdActivity1 target) {
    // Searches the activity's window decor view, so all ids must be in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity1_ViewBinding(final ForgetPwdActivity1 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The view is looked up untyped for the listener and then cast for the field, so the error
    // text names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // The debouncing listener drops clicks arriving before its posted re-enable runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_textview, "field 'msgTextView'", TextView.class);
    target.emailTip = Utils.findRequiredViewAsType(source, R.id.email_tip, "field 'emailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    // The array order text1 to text6 fixes each box's index, which afterTextChanged uses to place
    // character i in box i.
    target.textViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.text1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text5, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.text6, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity1 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.sendBtn = null;
    target.msgTextView = null;
    target.emailTip = null;
    target.nextBtn = null;
    target.inputEt = null;
    target.textViews = null;

    // Clearing the listeners breaks the views' references to the activity held by the anonymous
    // listeners.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
