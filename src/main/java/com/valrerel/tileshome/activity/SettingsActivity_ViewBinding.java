/*
 * Wires SettingsActivity to its layout. It looks up six views into the activity's fields and
 * attaches a debouncing click listener to eight rows, each passing the click on to the activity's
 * onClick. unbind undoes this by nulling the fields and removing the listeners, and it can run
 * only once per binding.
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
import com.valrerel.tileshome.view.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks a binding that is already undone.
     */
    private SettingsActivity target;

    /**
     * Click targets, kept only so that unbind can remove their listeners.
     */
    private View viewHeadimg;
    private View viewUsername;
    private View viewLogout;
    private View viewChangePwd;
    private View viewAboutus;
    private View viewMobile;
    private View viewCleanCache;
    private View viewVersion;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Searches from the window's decor view, so every id must be in the activity's own view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception that names the field if the id is missing or
        // the view has another type, so layout mismatches show up when binding.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.cache_text = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cache_text'", TextView.class);
        target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);

        // Every row shares target.onClick, which tells rows apart by view id.
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
        // a row such as logout runs only once.
        View view = Utils.findRequiredView(source, R.id.headimg_view, "method 'onClick'");
        viewHeadimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.username_view, "method 'onClick'");
        viewUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.change_pwd_view, "method 'onClick'");
        viewChangePwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
        viewAboutus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mobile_view, "method 'onClick'");
        viewMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.clean_cache_view, "method 'onClick'");
        viewCleanCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.version_view, "method 'onClick'");
        viewVersion = view;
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
        SettingsActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing the listeners drops the references that tie the views
        // and the activity together.
        target.mTvToolbarTitle = null;
        target.headimg = null;
        target.username = null;
        target.mobile = null;
        target.cache_text = null;
        target.currentVersion = null;

        viewHeadimg.setOnClickListener(null);
        viewHeadimg = null;
        viewUsername.setOnClickListener(null);
        viewUsername = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewChangePwd.setOnClickListener(null);
        viewChangePwd = null;
        viewAboutus.setOnClickListener(null);
        viewAboutus = null;
        viewMobile.setOnClickListener(null);
        viewMobile = null;
        viewCleanCache.setOnClickListener(null);
        viewCleanCache = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
    }
}
