/*
 * Binds the toolbar title, city, title and content text views and an image view of a
 * ZhaozhuanDetailActivity to its fields by id. unbind nulls all five fields and can run only once,
 * since there are no listeners to remove.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class ZhaozhuanDetailActivity_ViewBinding implements Unbinder {
  private ZhaozhuanDetailActivity target;

  @UiThread
  public ZhaozhuanDetailActivity_ViewBinding(ZhaozhuanDetailActivity target) {
    // Looks views up in the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaozhuanDetailActivity_ViewBinding(ZhaozhuanDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong type throws with the field named.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // img_view is bound as a plain View, so no type check or cast is done.
    target.img_view = Utils.findRequiredView(source, R.id.img_view, "field 'img_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaozhuanDetailActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails at the null check
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.city = null;
    target.title = null;
    target.content = null;
    target.img_view = null;
  }
}
