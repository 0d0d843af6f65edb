/*
 * Connects the views of a merchant-detail screen to the fields of a ZhaoshangDetailActivity, and
 * clears them again when unbound. The constructor looks up each view by id in the source view
 * hierarchy and stores it on the activity; only the link button also gets a click listener, which
 * forwards to the activity's onClick. unbind must be called once, after binding, to null those
 * fields and detach the listener.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class ZhaoshangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks bindings already cleared.
   */
  private ZhaoshangDetailActivity target;

  /**
   * Kept separately so unbind can detach the click listener even after target.linkBtn has been
   * nulled.
   */
  private View linkBtnView;

  @UiThread
  public ZhaoshangDetailActivity_ViewBinding(ZhaoshangDetailActivity target) {
    // Binds against the whole window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoshangDetailActivity_ViewBinding(final ZhaoshangDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.joinPrice = Utils.findRequiredViewAsType(source, R.id.join_price, "field 'joinPrice'", TextView.class);
    target.brandName1 = Utils.findRequiredViewAsType(source, R.id.brand_name1, "field 'brandName1'", TextView.class);
    target.registerTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'registerTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.shopNum = Utils.findRequiredViewAsType(source, R.id.shop_num, "field 'shopNum'", TextView.class);
    // The view is found once, then cast for the field, so the same instance is both stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.link_btn, "field 'linkBtn' and method 'onClick'");
    target.linkBtn = Utils.castView(view, R.id.link_btn, "field 'linkBtn'", TextView.class);
    linkBtnView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoshangDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.banner = null;
    target.brandName = null;
    target.joinPrice = null;
    target.brandName1 = null;
    target.registerTime = null;
    target.address = null;
    target.shopNum = null;
    target.linkBtn = null;
    target.detailImg = null;

    // Removing the listener lets the anonymous class, which captures the activity, be released
    // with the view.
    linkBtnView.setOnClickListener(null);
    linkBtnView = null;
  }
}
