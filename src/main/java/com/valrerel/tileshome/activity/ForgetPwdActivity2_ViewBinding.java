/*
 * Connects ForgetPwdActivity2's view fields to the views of its layout, routes finish-button
 * clicks to its onClick, and undoes both in unbind. Each lookup must find its id or binding fails
 * with the given description, so the layout has to contain every id listed. After unbind the
 * activity's fields are null and the button no longer holds a listener.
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

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  /**
   * Kept so that unbind can remove the click listener, which captures the activity.
   */
  private View finishBtnView;

  @UiThread
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    // Searches the whole window starting from the decor view, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
    target.agreeDealImg = Utils.findRequiredViewAsType(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    target.registerDeal = Utils.findRequiredViewAsType(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    // finish_btn is looked up once and used for both the field and the listener, and the
    // description names both bindings for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    // The debouncing listener filters rapid repeated clicks before it calls onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recCodeView = Utils.findRequiredViewAsType(source, R.id.rec_code_view, "field 'recCodeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity2 target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.repeatPassword = null;
    target.recCode = null;
    target.agreeDealImg = null;
    target.registerDeal = null;
    target.finishBtn = null;
    target.recCodeView = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
