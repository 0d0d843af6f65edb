/*
 * Connects RegisterActivity1's annotated fields and click handler to the views of its layout, and
 * undoes this in unbind. Each field is looked up by ID in the source view and cast to its declared
 * type. send_btn and next_btn also get a listener that forwards the click to target.onClick, which
 * switches on the view ID. The two clickable views are also kept in their own fields, so unbind
 * can detach their listeners after the target's fields are cleared.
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

public class RegisterActivity1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value marks the bindings as
     * already cleared.
     */
    private RegisterActivity1 target;

    private View sendBtnView;
    private View nextBtnView;

    @UiThread
    public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
        // Uses the window's decor view as the search root, so every ID below must exist somewhere
        // in the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method in the error raised when a required
        // view is missing or has the wrong type.
        target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        sendBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick; the
        // activity's requesting flag still guards checkCode on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_textview, "field 'msgTextView'", TextView.class);
        target.emailTip = Utils.findRequiredViewAsType(source, R.id.email_tip, "field 'emailTip'", TextView.class);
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
        // The six views are packed in the order text1 to text6, which is the order
        // afterTextChanged fills them, one digit each.
        target.textViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.text1, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text2, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text3, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text4, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text5, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.text6, "field 'textViews'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity1 target = this.target;
        // A second call to unbind fails here instead of touching the views again.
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

        // Listeners are removed through the saved views, because the activity's own fields were
        // just set to null.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
