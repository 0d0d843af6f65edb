/*
 * Connects IndexFragment2's annotated view fields to the inflated layout and routes clicks on five
 * views to its onClick. The constructor looks up each view as required, checks its type, and
 * stores each clickable view so unbind can detach its listener later. Every click is wrapped in a
 * DebouncingOnClickListener. unbind nulls the fragment's view fields and listeners, and may run
 * only once.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class IndexFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private IndexFragment2 target;

  /**
   * This and the following View fields are kept only so that unbind can remove their click
   * listeners.
   */
  private View viewToolbarRight;

  private View viewSortByTime;

  private View viewSortByPlayNum;

  private View viewKoubeiPaihang;

  private View viewKoubeiCompare;

  @UiThread
  public IndexFragment2_ViewBinding(final IndexFragment2 target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // These views are both a field and a click source, so each one is found once and then cast,
    // and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.sort_by_time, "field 'sortByTime' and method 'onClick'");
    target.sortByTime = Utils.castView(view, R.id.sort_by_time, "field 'sortByTime'", TextView.class);
    viewSortByTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_by_playnum, "field 'sortByPlayNum' and method 'onClick'");
    target.sortByPlayNum = Utils.castView(view, R.id.sort_by_playnum, "field 'sortByPlayNum'", TextView.class);
    viewSortByPlayNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // koubei_paihang and koubei_compare are click-only: no field is assigned, but the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.koubei_paihang, "method 'onClick'");
    viewKoubeiPaihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.koubei_compare, "method 'onClick'");
    viewKoubeiCompare = view;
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
    IndexFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.recyclerView1 = null;
    // After this, target.banner is null, which is the case the loadBanners callback checks before
    // using the banner.
    target.banner = null;
    target.sortByTime = null;
    target.sortByPlayNum = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewSortByTime.setOnClickListener(null);
    viewSortByTime = null;
    viewSortByPlayNum.setOnClickListener(null);
    viewSortByPlayNum = null;
    viewKoubeiPaihang.setOnClickListener(null);
    viewKoubeiPaihang = null;
    viewKoubeiCompare.setOnClickListener(null);
    viewKoubeiCompare = null;
  }
}
