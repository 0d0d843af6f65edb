/*
 * Connects KoubeiRankFragment's views to an inflated layout and later releases them. The
 * constructor finds each required id, stores the view in the fragment's single fields and in its
 * arrays, and sends clicks on the four tab containers through debouncing listeners to the
 * fragment's onClick. unbind clears those fields and detaches the listeners. It can run once only,
 * and a second call throws IllegalStateException.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class KoubeiRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private KoubeiRankFragment target;

  /**
   * The tab containers are kept here so unbind can still remove their click listeners after it has
   * cleared the fragment's fields.
   */
  private View boundSortView1;

  private View boundSortView2;

  private View boundSortView3;

  private View boundSortView4;

  @UiThread
  public KoubeiRankFragment_ViewBinding(final KoubeiRankFragment target, View source) {
    this.target = target;

    View view;
    target.sortText1 = Utils.findRequiredViewAsType(source, R.id.sort_text1, "field 'sortText1'", TextView.class);
    target.sortImg1 = Utils.findRequiredViewAsType(source, R.id.sort_img1, "field 'sortImg1'", ImageView.class);
    // The container is found once and used both as the typed field and as the source of clicks.
    view = Utils.findRequiredView(source, R.id.sort_view1, "field 'sortView1' and method 'onClick'");
    target.sortView1 = Utils.castView(view, R.id.sort_view1, "field 'sortView1'", LinearLayout.class);
    boundSortView1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on a tab calls the
    // fragment's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortText2 = Utils.findRequiredViewAsType(source, R.id.sort_text2, "field 'sortText2'", TextView.class);
    target.sortImg2 = Utils.findRequiredViewAsType(source, R.id.sort_img2, "field 'sortImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_view2, "field 'sortView2' and method 'onClick'");
    target.sortView2 = Utils.castView(view, R.id.sort_view2, "field 'sortView2'", LinearLayout.class);
    boundSortView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortText3 = Utils.findRequiredViewAsType(source, R.id.sort_text3, "field 'sortText3'", TextView.class);
    target.sortImg3 = Utils.findRequiredViewAsType(source, R.id.sort_img3, "field 'sortImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_view3, "field 'sortView3' and method 'onClick'");
    target.sortView3 = Utils.castView(view, R.id.sort_view3, "field 'sortView3'", LinearLayout.class);
    boundSortView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortText4 = Utils.findRequiredViewAsType(source, R.id.sort_text4, "field 'sortText4'", TextView.class);
    target.sortImg4 = Utils.findRequiredViewAsType(source, R.id.sort_img4, "field 'sortImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_view4, "field 'sortView4' and method 'onClick'");
    target.sortView4 = Utils.castView(view, R.id.sort_view4, "field 'sortView4'", LinearLayout.class);
    boundSortView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
    // The arrays look up the same ids again, so sortTextArr[0] is the same view as sortText1.
    // Their order follows the fragment's @BindViews list, and updateSortTabs relies on that order.
    target.sortTextArr = Utils.arrayOf(
        new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.sort_text1, "field 'sortTextArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_text2, "field 'sortTextArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_text3, "field 'sortTextArr'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_text4, "field 'sortTextArr'", TextView.class)
    });
    target.sortImgArr = Utils.arrayOf(
        new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.sort_img1, "field 'sortImgArr'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_img2, "field 'sortImgArr'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_img3, "field 'sortImgArr'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.sort_img4, "field 'sortImgArr'", ImageView.class)
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortText1 = null;
    target.sortImg1 = null;
    target.sortView1 = null;
    target.sortText2 = null;
    target.sortImg2 = null;
    target.sortView2 = null;
    target.sortText3 = null;
    target.sortImg3 = null;
    target.sortView3 = null;
    target.sortText4 = null;
    target.sortImg4 = null;
    target.sortView4 = null;
    target.recyclerView = null;
    target.srlFragmentMe = null;
    target.sortTextArr = null;
    target.sortImgArr = null;

    // Detaching the listeners stops any later tap from reaching the fragment's onClick after its
    // fields have been cleared.
    boundSortView1.setOnClickListener(null);
    boundSortView1 = null;
    boundSortView2.setOnClickListener(null);
    boundSortView2 = null;
    boundSortView3.setOnClickListener(null);
    boundSortView3 = null;
    boundSortView4.setOnClickListener(null);
    boundSortView4 = null;
  }
}
