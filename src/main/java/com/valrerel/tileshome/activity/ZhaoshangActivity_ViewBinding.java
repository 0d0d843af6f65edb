package com.valrerel.tileshome.activity;

import android.support.annotation.at;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.valrerel.tileshome.R;

/**
 * Binds the toolbar title and recycler view for ZhaoshangActivity. unbind nulls them again.
 */
public class ZhaoshangActivity_ViewBinding implements Unbinder {
  private ZhaoshangActivity target;

  @at
  public ZhaoshangActivity_ViewBinding(ZhaoshangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public ZhaoshangActivity_ViewBinding(ZhaoshangActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = e_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i
  public void unbind() {
    ZhaoshangActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
