/*
 * Connects RegisterActivity2's annotated fields and click handler to its layout's views, and
 * undoes this in unbind. Eight fields are plain lookups cast to their declared types.
 * agree_deal_img, register_deal and finish_btn are looked up once, cast into their fields and
 * given a listener that forwards to target.onClick. agreement_view has no field in the activity
 * and is bound only for its click, so it lives solely in agreementView. All four clickable views
 * are saved here so unbind can remove their listeners.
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

public class RegisterActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to reject a second call.
     */
    private RegisterActivity2 target;

    private View agreeDealImgView;
    private View agreementView;
    private View registerDealView;
    private View finishBtnView;

    @UiThread
    public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
        // Searches the window's whole view tree for the IDs used below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
        this.target = target;

        View view;
        target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
        target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.agree_deal_img, "field 'agreeDealImg' and method 'onClick'");
        target.agreeDealImg = Utils.castView(view, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
        agreeDealImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // register_deal forwards to onClick like the others; onClick's switch decides what, if
        // anything, that ID does.
        view = Utils.findRequiredView(source, R.id.register_deal, "field 'registerDeal' and method 'onClick'");
        target.registerDeal = Utils.castView(view, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
        registerDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
        target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
        finishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up without a cast because only its click is needed; its description names only
        // the method in the missing-view error.
        view = Utils.findRequiredView(source, R.id.agreement_view, "method 'onClick'");
        agreementView = view;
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
        RegisterActivity2 target = this.target;
        // A repeated unbind throws here; target is nulled before anything is cleared, so this
        // check holds on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvToolbarLeft = null;
        target.mTvToolbarTitle = null;
        target.phone = null;
        target.phoneTextview = null;
        target.password = null;
        target.repeatPassword = null;
        target.recCode = null;
        target.userName = null;
        target.agreeDealImg = null;
        target.registerDeal = null;
        target.finishBtn = null;

        // Listeners are removed through the saved views, since the activity's fields were just
        // nulled and agreement_view never had a field.
        agreeDealImgView.setOnClickListener(null);
        agreeDealImgView = null;
        registerDealView.setOnClickListener(null);
        registerDealView = null;
        finishBtnView.setOnClickListener(null);
        finishBtnView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
