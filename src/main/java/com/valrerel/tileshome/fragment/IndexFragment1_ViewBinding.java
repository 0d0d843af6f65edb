/*
 * Connects IndexFragment1 to its layout: the constructor finds each view by id and assigns five of
 * them to the fragment's fields. It also routes taps on seven views to the fragment's onClick. It
 * keeps its own references to those seven clickable views so unbind can clear their listeners.
 * unbind also resets the fragment's fields to null, the state that the fragment's late callbacks
 * check for.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

public class IndexFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private IndexFragment1 target;

  /**
   * Held only so unbind can detach the listener; the fragment's own cityView field is cleared
   * separately.
   */
  private View viewCityView;

  private View viewInputEt;

  private View viewMenu1;

  private View viewMenu2;

  private View viewMenu3;

  private View viewMenu4;

  private View viewMenu5;

  @UiThread
  public IndexFragment1_ViewBinding(final IndexFragment1 target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or of the wrong type, naming the field in
    // the message. A broken layout therefore fails at binding time rather than later as a null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // city_view is both a field and a click target, so it is looked up once and then cast, with
    // the message naming both uses.
    view = Utils.findRequiredView(source, R.id.city_view, "field 'cityView' and method 'onClick'");
    target.cityView = Utils.castView(view, R.id.city_view, "field 'cityView'", TextView.class);
    viewCityView = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    // input_et and the menu views are click targets only and are never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.input_et, "method 'onClick'");
    viewInputEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
    viewMenu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
    viewMenu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
    viewMenu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu4, "method 'onClick'");
    viewMenu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu5, "method 'onClick'");
    viewMenu5 = view;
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
    IndexFragment1 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's asynchronous callbacks must check cityView and banner
    // before touching them.
    target.tabLayout = null;
    target.viewPager = null;
    target.cityView = null;
    target.banner = null;
    target.banner1 = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    viewCityView.setOnClickListener(null);
    viewCityView = null;
    viewInputEt.setOnClickListener(null);
    viewInputEt = null;
    viewMenu1.setOnClickListener(null);
    viewMenu1 = null;
    viewMenu2.setOnClickListener(null);
    viewMenu2 = null;
    viewMenu3.setOnClickListener(null);
    viewMenu3 = null;
    viewMenu4.setOnClickListener(null);
    viewMenu4 = null;
    viewMenu5.setOnClickListener(null);
    viewMenu5 = null;
  }
}
