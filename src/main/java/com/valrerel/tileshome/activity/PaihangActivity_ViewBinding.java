package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;
import com.youth.banner.Banner;

/**
 * Binds the four PaihangActivity views. The one-argument constructor looks them up from the
 * window's decor view, so the content view must already be set.
 */
public class PaihangActivity_ViewBinding implements Unbinder {
  private PaihangActivity target;

  @at
  public PaihangActivity_ViewBinding(PaihangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public PaihangActivity_ViewBinding(PaihangActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.tabLayout = Utils.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.b(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  @i
  public void unbind() {
    PaihangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
  }
}
