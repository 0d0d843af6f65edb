/*
 * Binds ChangePwdActivity's views from a source view: the toolbar, the account and message labels,
 * the code input, the send and next buttons, and the six code boxes. The send and next buttons
 * each get a debouncing listener that calls the activity's single onClick, which tells them apart
 * by view id. unbind clears every bound field in the activity, removes both listeners through the
 * views kept here and clears target, so a second call throws.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View sendBtnView;

  private View nextBtnView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Binding from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Kept in sendBtnView so that unbind can remove the listener after target.sendBtn has been set
    // to null.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_textview, "field 'msgTextView'", TextView.class);
    target.emailTip = Utils.findRequiredViewAsType(source, R.id.email_tip, "field 'emailTip'", TextView.class);
    // Like the send button, the next button is found as a plain View, kept for unbind and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    // The six boxes are found in text1 to text6 order and packed into one array. Index 0 therefore
    // shows the first character copied in by the activity's text watcher.
    target.textViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text4, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text5, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text6, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // target is cleared just below, so calling unbind twice fails here.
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

    // Both listeners are removed through the kept views, because the matching activity fields were
    // set to null above.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
