/*
 * Fills the toolbar title, tab layout and view pager fields of a KoubeiRankActivity from its
 * layout, and clears them again on unbind.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class KoubeiRankActivity_ViewBinding implements Unbinder {
  private KoubeiRankActivity target;

  @UiThread
  public KoubeiRankActivity_ViewBinding(KoubeiRankActivity target) {
    // The decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiRankActivity_ViewBinding(KoubeiRankActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or has an unexpected view type, naming the field in the message.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiRankActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
