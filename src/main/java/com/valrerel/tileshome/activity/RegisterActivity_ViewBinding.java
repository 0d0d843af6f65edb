package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

/**
 * Binds RegisterActivity's views and sends clicks on next_btn, back_login and register_way to its
 * onClick, which switches on the view id. a() undoes all of it.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View nextBtnView;

  private View backLoginView;

  private View registerWayView;

  @at
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches for ids under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @at
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = e_2.b(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = e_2.b(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = e_2.a(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = e_2.c(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    // Kept here so a() can still detach the listener after target.nextBtn has been nulled.
    nextBtnView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = e_2.a(source, R.id.back_login, "field 'backLogin' and method 'onClick'");
    target.backLogin = e_2.c(view, R.id.back_login, "field 'backLogin'", TextView.class);
    backLoginView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // register_way only has a click handler. The activity has no field for it.
    view = e_2.a(source, R.id.register_way, "method 'onClick'");
    registerWayView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i
  public void a() {
    RegisterActivity target = this.target;
    // a() may run once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.nextBtn = null;
    target.backLogin = null;

    // Removing the listeners drops the handlers' captured reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
    registerWayView.setOnClickListener(null);
    registerWayView = null;
  }
}
