/*
 * Connects BrandDetailActivity's annotated view fields and its onClick handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up each required view by id,
 * casting where a type is needed, and stores it in the activity. Taps on the two clickable views
 * go to target.onClick through ButterKnife's debouncing listeners. unbind nulls every field,
 * detaches both listeners and refuses to run a second time.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as already cleared.
   */
  private BrandDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View toolbarRightView;

  private View serviceDetailsView;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // The window's decor view serves as the root, so a view anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, findRequiredViewAsType throws, and the quoted
    // field name appears in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.brandDesc = Utils.findRequiredViewAsType(source, R.id.brand_desc, "field 'brandDesc'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.englishName = Utils.findRequiredViewAsType(source, R.id.english_name, "field 'englishName'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
    target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
    target.serviceFlowLayout = Utils.findRequiredViewAsType(source, R.id.service_flow_layout, "field 'serviceFlowLayout'", TagFlowLayout.class);
    toolbarRightView = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, before it
    // re-enables.
    toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    serviceDetailsView = Utils.findRequiredView(source, R.id.service_details, "method 'onClick'");
    serviceDetailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivity target = this.target;
    // A second call fails fast here instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.bannerImg = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.brandName = null;
    target.brandDesc = null;
    target.companyName = null;
    target.createTime = null;
    target.englishName = null;
    target.companyType = null;
    target.companyAddress = null;
    target.serviceView = null;
    target.serviceFlowLayout = null;

    // Removing the listeners drops their references to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    serviceDetailsView.setOnClickListener(null);
    serviceDetailsView = null;
  }
}
