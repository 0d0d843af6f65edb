package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e_2;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;

/**
 * Binds six fields of RuzhuActivity. Only commit_btn gets a click listener, which forwards to
 * onClick.
 */
public class RuzhuActivity_ViewBinding implements Unbinder {
  private RuzhuActivity target;

  private View commitBtnView;

  @at
  public RuzhuActivity_ViewBinding(RuzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public RuzhuActivity_ViewBinding(final RuzhuActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.brandName = e_2.b(source, R.id.brand_name, "field 'brandName'", ClearEditText.class);
    target.name = e_2.b(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = e_2.b(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // commit_btn is both a field and a click target, so the view is also kept in commitBtnView for
    // a().
    view = e_2.a(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = e_2.c(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.bgImg = e_2.b(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
  }

  @Override
  @i
  public void a() {
    RuzhuActivity target = this.target;
    // a() may run once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.brandName = null;
    target.name = null;
    target.phone = null;
    target.commitBtn = null;
    target.bgImg = null;

    // Removing the listener drops its captured reference to the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
