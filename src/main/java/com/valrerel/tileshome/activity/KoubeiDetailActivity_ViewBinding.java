/*
 * Binds the views of a KoubeiDetailActivity to its fields and sends clicks on the ask_price view
 * to the activity's onClick, using ButterKnife's Utils lookups under a root view. The one-argument
 * constructor uses the window's decor view as that root. unbind may run only once: it clears every
 * field it set and detaches the click listener.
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
import com.youth.banner.Banner;

public class KoubeiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also guards against a second
   * unbind.
   */
  private KoubeiDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ask_price view.
   */
  private View askPriceView;

  @UiThread
  public KoubeiDetailActivity_ViewBinding(KoubeiDetailActivity target) {
    // The decor view is the window's top-level view, so each id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiDetailActivity_ViewBinding(final KoubeiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
    target.useWay = Utils.findRequiredViewAsType(source, R.id.use_way, "field 'useWay'", TextView.class);
    target.goodComment = Utils.findRequiredViewAsType(source, R.id.good_comment, "field 'goodComment'", TextView.class);
    target.badComment = Utils.findRequiredViewAsType(source, R.id.bad_comment, "field 'badComment'", TextView.class);
    // ask_price is looked up once as a plain View so that one instance can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ask_price, "field 'askPrice' and method 'onClick'");
    target.askPrice = Utils.castView(view, R.id.ask_price, "field 'askPrice'", TextView.class);
    askPriceView = view;
    // The debouncing listener filters repeat clicks that land in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buyReason = Utils.findRequiredViewAsType(source, R.id.buy_reason, "field 'buyReason'", TextView.class);
    target.cankaoPrice = Utils.findRequiredViewAsType(source, R.id.cankao_price, "field 'cankaoPrice'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiDetailActivity target = this.target;
    // A second unbind finds target null and fails at once rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.userImg = null;
    target.userName = null;
    target.commentTime = null;
    target.productName = null;
    target.address = null;
    target.price = null;
    target.time = null;
    target.color = null;
    target.useWay = null;
    target.goodComment = null;
    target.badComment = null;
    target.askPrice = null;
    target.buyReason = null;
    target.cankaoPrice = null;
    target.banner = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    askPriceView.setOnClickListener(null);
    askPriceView = null;
  }
}
