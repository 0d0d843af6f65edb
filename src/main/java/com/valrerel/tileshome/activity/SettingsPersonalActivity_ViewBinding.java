/*
 * Binds SettingsPersonalActivity to its layout. The constructor looks up the four annotated views
 * in the source view, which defaults to the window's decor view, and sends clicks on the avatar
 * and nickname rows to the activity's onClick through debouncing listeners. findRequiredView
 * throws when an id is absent, so the layout must contain every bound id, and unbind clears the
 * fields and listeners.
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

public class SettingsPersonalActivity_ViewBinding implements Unbinder {
  private SettingsPersonalActivity target;

  private View viewHeadimg;

  private View viewUsername;

  @UiThread
  public SettingsPersonalActivity_ViewBinding(SettingsPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsPersonalActivity_ViewBinding(final SettingsPersonalActivity target,
      View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source,R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source,R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source,R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source,R.id.mobile, "field 'mobile'", TextView.class);
    viewHeadimg = Utils.findRequiredView(source,R.id.headimg_view, "method 'onClick'");
    viewHeadimg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewUsername = Utils.findRequiredView(source,R.id.username_view, "method 'onClick'");
    viewUsername.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPersonalActivity target = this.target;
    // A second unbind throws because the first one nulled target; nulling it first also drops this
    // object's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.headimg = null;
    target.username = null;
    target.mobile = null;

    viewHeadimg.setOnClickListener(null);
    viewHeadimg = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;
  }
}
