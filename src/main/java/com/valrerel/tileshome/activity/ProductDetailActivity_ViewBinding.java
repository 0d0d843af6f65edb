/*
 * Binds ProductDetailActivity's views from a root view into its fields and sends clicks from nine
 * views to its single onClick(View), which has to tell them apart by id. Four of the clickable
 * views are also assigned to activity fields; the other five are looked up only so they can get
 * listeners. Every clickable view is kept in a private field here, so unbind can remove its
 * listener after it has set all 25 bound activity fields to null. Calling unbind twice throws,
 * because the target is cleared on the first call.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Points at the same view as target.guigeView, but is kept here so unbind can still remove its
   * listener after that field is set to null.
   */
  private View guigeClickView;

  private View dealerClickView;

  private View panoramaClickView;

  private View fullScreenClickView;

  private View compareClickView;

  private View parameterClickView;

  private View askPriceClickView;

  private View collectClickView;

  private View serviceDetailsClickView;

  /**
   * The one-argument form uses the activity's decor view as the root, so ids are searched in the
   * whole window.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view has the wrong type, so
    // the layout must contain every id listed here.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.collectImgView = Utils.findRequiredViewAsType(source, R.id.collect_imgview, "field 'collectImgView'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recyclerView4'", RecyclerView.class);
    // serviceView and guigeIndicator are bound as plain Views, with no cast.
    target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
    target.serviceFlowLayout = Utils.findRequiredViewAsType(source, R.id.service_flow_layout, "field 'serviceFlowLayout'", TagFlowLayout.class);
    target.guigeText = Utils.findRequiredViewAsType(source, R.id.guige_text, "field 'guigeText'", TextView.class);
    target.guigeIndicator = Utils.findRequiredView(source, R.id.guige_indicator, "field 'guigeIndicator'");
    // This one local variable is reused for each clickable lookup, and each view is copied into
    // its own field before the next lookup replaces it.
    View view;
    // The description names both the field and the onClick method, so a lookup error says what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.guige_view, "field 'guigeView' and method 'onClick'");
    // The lookup and the cast are separate steps, so the same reference can get a listener below
    // as well as a typed field.
    target.guigeView = Utils.castView(view, R.id.guige_view, "field 'guigeView'", LinearLayout.class);
    guigeClickView = view;
    // Debounced, so a burst of quick taps produces one onClick call with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dealerText = Utils.findRequiredViewAsType(source, R.id.dealer_text, "field 'dealerText'", TextView.class);
    target.dealerIndicator = Utils.findRequiredView(source, R.id.dealer_indicator, "field 'dealerIndicator'");
    view = Utils.findRequiredView(source, R.id.dealer_view, "field 'dealerView' and method 'onClick'");
    target.dealerView = Utils.castView(view, R.id.dealer_view, "field 'dealerView'", LinearLayout.class);
    dealerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.totalCommentNum = Utils.findRequiredViewAsType(source, R.id.total_comment_num, "field 'totalCommentNum'", TextView.class);
    // The panorama and full-screen images follow the same pattern: a typed field plus a listener
    // that calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.panorama_view, "field 'panoramaView' and method 'onClick'");
    target.panoramaView = Utils.castView(view, R.id.panorama_view, "field 'panoramaView'", ImageView.class);
    panoramaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_view, "field 'fullScreenView' and method 'onClick'");
    target.fullScreenView = Utils.castView(view, R.id.full_screen_view, "field 'fullScreenView'", ImageView.class);
    fullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view and the four after it are bound for clicks only, so the activity reaches them only
    // through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.compare_btn, "method 'onClick'");
    compareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameter_view, "method 'onClick'");
    parameterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Lookup failures for these click-only views mention only the method, because no field depends
    // on them.
    view = Utils.findRequiredView(source, R.id.ask_price, "method 'onClick'");
    askPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details, "method 'onClick'");
    serviceDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local variable before the field is cleared, so the fields below
    // can still be set to null.
    ProductDetailActivity target = this.target;
    // A second call to unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all 25 bound fields to null, including the four clickable views that also have fields.
    target.mTvToolbarTitle = null;
    target.productName = null;
    target.productPrice = null;
    target.collectImgView = null;
    target.banner = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.serviceView = null;
    target.serviceFlowLayout = null;
    target.guigeText = null;
    target.guigeIndicator = null;
    target.guigeView = null;
    target.dealerText = null;
    target.dealerIndicator = null;
    target.dealerView = null;
    target.brand = null;
    target.use = null;
    target.style = null;
    target.color = null;
    target.material = null;
    target.totalCommentNum = null;
    target.panoramaView = null;
    target.fullScreenView = null;

    // The listeners are removed through the views kept in this class, so this still works after
    // the activity's fields were set to null above.
    guigeClickView.setOnClickListener(null);
    guigeClickView = null;
    dealerClickView.setOnClickListener(null);
    dealerClickView = null;
    panoramaClickView.setOnClickListener(null);
    panoramaClickView = null;
    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
    compareClickView.setOnClickListener(null);
    compareClickView = null;
    parameterClickView.setOnClickListener(null);
    parameterClickView = null;
    askPriceClickView.setOnClickListener(null);
    askPriceClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    serviceDetailsClickView.setOnClickListener(null);
    serviceDetailsClickView = null;
  }
}
