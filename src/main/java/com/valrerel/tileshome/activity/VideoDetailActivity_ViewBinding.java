/*
 * Connects VideoDetailActivity's fields to views in its layout and routes taps on the shade, the
 * buy button and the share view to the activity's onClick. It keeps its own references to these
 * three clickable views so that unbind can remove their listeners after clearing the activity's
 * fields. unbind sets the activity's bound fields back to null and cannot be called twice.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valrerel.tileshome.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Held only so that unbind can detach the click listener; the same view is also stored on the
   * activity.
   */
  private View shadeView;

  private View buyButton;

  private View shareView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'courseContent'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.salesNum = Utils.findRequiredViewAsType(source, R.id.sales_num, "field 'salesNum'", TextView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_shade, "field 'videoShadeView' and method 'onClick'");
    target.videoShadeView = view;
    shadeView = view;
    // Debounced listener: a tap arriving right after another is dropped, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = view;
    buyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.rlCommonToolbar = Utils.findRequiredViewAsType(source, R.id.rl_common_toolbar, "field 'rlCommonToolbar'", RelativeLayout.class);
    // The share view has no activity field; it is looked up only to attach the click handler, and
    // shareView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.share_video, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.courseName = null;
    target.courseContent = null;
    target.price = null;
    target.salesNum = null;
    target.collectNum = null;
    target.videoShadeView = null;
    target.buyBtn = null;
    target.detailPlayer = null;
    target.rlCommonToolbar = null;

    // The listeners are removed after the activity's fields are cleared; this binding still holds
    // its own references, so the views can still be reached.
    shadeView.setOnClickListener(null);
    shadeView = null;
    buyButton.setOnClickListener(null);
    buyButton = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
