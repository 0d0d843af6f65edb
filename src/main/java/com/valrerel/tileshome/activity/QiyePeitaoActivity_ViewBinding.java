package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.view.ClearEditText;
import com.youth.banner.Banner;

/**
 * Binds the five views of the service-type screen. There are no click bindings, so unbinding only
 * clears fields.
 */
public class QiyePeitaoActivity_ViewBinding implements Unbinder {
  private QiyePeitaoActivity target;

  @at
  public QiyePeitaoActivity_ViewBinding(QiyePeitaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public QiyePeitaoActivity_ViewBinding(QiyePeitaoActivity target, View source) {
    this.target = target;

    target.tabLayout = e_2.b(source, R.id.tab_layout, "field \'tabLayout\'", SlidingTabLayout.class);
    target.viewPager = e_2.b(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
    target.recyclerView = e_2.b(source, R.id.type_recycle_view, "field \'recyclerView\'", RecyclerView.class);
    target.searchEt = e_2.b(source, R.id.search_et, "field \'searchEt\'", ClearEditText.class);
    target.banner = e_2.b(source, R.id.banner, "field \'banner\'", Banner.class);
  }

  @Override
  @i
  public void a() {
    QiyePeitaoActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.searchEt = null;
    target.banner = null;
  }
}
