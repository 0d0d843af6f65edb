/*
 * Binds the views of a PublishKoubeiActivity to its fields and sends clicks on seven views to its
 * onClick(View). The constructor looks up each view by id under a root view and stores a typed
 * reference on the activity. Clickable views get a ButterKnife debouncing listener and are also
 * kept here as plain Views. unbind() later nulls the activity's view fields and detaches those
 * listeners, and may run only once per binding.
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
import com.valrerel.tileshome.view.ClearEditText;
import com.valrerel.tileshome.view.StarBar;

public class PublishKoubeiActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private PublishKoubeiActivity target;

  /**
   * stepView1 through addPicView keep each view that got a click listener so unbind() can detach
   * it; three of them are also stored on the activity as typed fields, and the other four exist
   * only here.
   */
  private View stepView1;

  private View stepView2;

  private View commitBtn;

  private View selectCityView;

  private View selectTileView;

  private View selectTimeView;

  private View addPicView;

  @UiThread
  public PublishKoubeiActivity_ViewBinding(PublishKoubeiActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's window, meaning the content layout is set before this runs, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishKoubeiActivity_ViewBinding(final PublishKoubeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; a missing
    // view or a wrong type throws, and the quoted description names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.stepNo1 = Utils.findRequiredViewAsType(source, R.id.step_no1, "field 'stepNo1'", TextView.class);
    target.stepTitle1 = Utils.findRequiredViewAsType(source, R.id.step_title1, "field 'stepTitle1'", TextView.class);
    // A clickable field takes two steps: findRequiredView returns the plain View, castView types
    // it for the activity field, and the same untyped object is kept in stepView1 for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.step_view1, "field 'stepView1' and method 'onClick'");
    target.stepView1 = Utils.castView(view, R.id.step_view1, "field 'stepView1'", LinearLayout.class);
    stepView1 = view;
    // DebouncingOnClickListener drops further clicks on bound views until the main thread
    // re-enables them, so a fast double tap reaches onClick once; all seven listeners call the
    // same onClick, so only the View argument tells their sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this anonymous class, so the view
        // keeps the activity reachable until unbind() removes the listener.
        target.onClick(v);
      }
    });
    target.stepNo2 = Utils.findRequiredViewAsType(source, R.id.step_no2, "field 'stepNo2'", TextView.class);
    target.stepTitle2 = Utils.findRequiredViewAsType(source, R.id.step_title2, "field 'stepTitle2'", TextView.class);
    target.tilesInfo = Utils.findRequiredViewAsType(source, R.id.tiles_info, "field 'tilesInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step_view2, "field 'stepView2' and method 'onClick'");
    target.stepView2 = Utils.castView(view, R.id.step_view2, "field 'stepView2'", LinearLayout.class);
    stepView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.step_info_view1 = Utils.findRequiredViewAsType(source, R.id.step_info_view1, "field 'step_info_view1'", LinearLayout.class);
    target.step_info_view2 = Utils.findRequiredViewAsType(source, R.id.step_info_view2, "field 'step_info_view2'", LinearLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.antiSkidStar = Utils.findRequiredViewAsType(source, R.id.anti_skid_star, "field 'antiSkidStar'", StarBar.class);
    target.waterSuckStar = Utils.findRequiredViewAsType(source, R.id.water_suck_star, "field 'waterSuckStar'", StarBar.class);
    target.abrasionStar = Utils.findRequiredViewAsType(source, R.id.abrasion_star, "field 'abrasionStar'", StarBar.class);
    target.styleStar = Utils.findRequiredViewAsType(source, R.id.style_star, "field 'styleStar'", StarBar.class);
    target.costPerformanceStar = Utils.findRequiredViewAsType(source, R.id.cost_performance_star, "field 'costPerformanceStar'", StarBar.class);
    target.tileType = Utils.findRequiredViewAsType(source, R.id.tile_type, "field 'tileType'", TextView.class);
    // The input types vary: most are ClearEditText, price is a plain EditText, and tileType,
    // buyTime and buyAddress are TextViews, so the field types declared on the activity must match
    // these classes or the cast throws.
    target.useWay = Utils.findRequiredViewAsType(source, R.id.use_way, "field 'useWay'", ClearEditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.buyTime = Utils.findRequiredViewAsType(source, R.id.buy_time, "field 'buyTime'", TextView.class);
    target.buyAddress = Utils.findRequiredViewAsType(source, R.id.buy_address, "field 'buyAddress'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", ClearEditText.class);
    target.tileColor = Utils.findRequiredViewAsType(source, R.id.tile_color, "field 'tileColor'", ClearEditText.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", ClearEditText.class);
    target.goodComment = Utils.findRequiredViewAsType(source, R.id.good_comment, "field 'goodComment'", ClearEditText.class);
    target.badComment = Utils.findRequiredViewAsType(source, R.id.bad_comment, "field 'badComment'", ClearEditText.class);
    target.buyReason = Utils.findRequiredViewAsType(source, R.id.buy_reason, "field 'buyReason'", ClearEditText.class);
    target.antiSkidEt = Utils.findRequiredViewAsType(source, R.id.anti_skid_et, "field 'antiSkidEt'", ClearEditText.class);
    target.waterSuckEt = Utils.findRequiredViewAsType(source, R.id.water_suck_et, "field 'waterSuckEt'", ClearEditText.class);
    target.abrasionEt = Utils.findRequiredViewAsType(source, R.id.abrasion_et, "field 'abrasionEt'", ClearEditText.class);
    target.styleEt = Utils.findRequiredViewAsType(source, R.id.style_et, "field 'styleEt'", ClearEditText.class);
    target.costPerformanceEt = Utils.findRequiredViewAsType(source, R.id.cost_performance_et, "field 'costPerformanceEt'", ClearEditText.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
    // The description names only a method, so this view gets a listener but no activity field, and
    // selectCityView is the only handle unbind() has to it.
    view = Utils.findRequiredView(source, R.id.select_city_view, "method 'onClick'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tile_view, "method 'onClick'");
    selectTileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_view, "method 'onClick'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic_view, "method 'onClick'");
    addPicView = view;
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
    PublishKoubeiActivity target = this.target;
    // A second unbind() on the same binding throws here because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any activity code that
    // reads these fields after unbind() gets null.
    target.mTvToolbarTitle = null;
    target.stepNo1 = null;
    target.stepTitle1 = null;
    target.stepView1 = null;
    target.stepNo2 = null;
    target.stepTitle2 = null;
    target.tilesInfo = null;
    target.stepView2 = null;
    target.step_info_view1 = null;
    target.step_info_view2 = null;
    target.starBar = null;
    target.commitBtn = null;
    target.antiSkidStar = null;
    target.waterSuckStar = null;
    target.abrasionStar = null;
    target.styleStar = null;
    target.costPerformanceStar = null;
    target.tileType = null;
    target.useWay = null;
    target.price = null;
    target.buyTime = null;
    target.buyAddress = null;
    target.shopName = null;
    target.tileColor = null;
    target.commentTitle = null;
    target.goodComment = null;
    target.badComment = null;
    target.buyReason = null;
    target.antiSkidEt = null;
    target.waterSuckEt = null;
    target.abrasionEt = null;
    target.styleEt = null;
    target.costPerformanceEt = null;
    target.commentImg = null;

    // Removing each listener drops the captured activity reference; all seven fields are non-null
    // here because the constructor sets every one, and the target check above stops a second pass.
    stepView1.setOnClickListener(null);
    stepView1 = null;
    stepView2.setOnClickListener(null);
    stepView2 = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    selectTileView.setOnClickListener(null);
    selectTileView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
  }
}
