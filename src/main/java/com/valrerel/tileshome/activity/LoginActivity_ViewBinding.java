/*
 * Binds the login screen's views to LoginActivity's fields and sends clicks on the login,
 * forgot-password and register views to one onClick method, which tells them apart by the clicked
 * view. The constructor looks up each view under a root view, casts it to the field's type and
 * installs a debouncing click listener. It keeps the three clickable views so unbind can detach
 * their listeners. unbind may run only once and clears both the activity's fields and the
 * listeners.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View forgetPwdBtnView;
    private View loginBtnView;
    private View registerBtnView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source or the view is not of
        // the stated class; the quoted text names the field in that error.
        target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", ClearEditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", LinearLayout.class);
        loginBtnView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onClick'");
        target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
        forgetPwdBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        registerBtnView = view;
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
        LoginActivity t = target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.loginName = null;
        t.loginPassword = null;
        t.loginBtn = null;
        t.forgetPwdBtn = null;
        t.registerBtn = null;

        // Each anonymous listener captures the activity, so removing the listeners frees the
        // activity from the views.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        forgetPwdBtnView.setOnClickListener(null);
        forgetPwdBtnView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
