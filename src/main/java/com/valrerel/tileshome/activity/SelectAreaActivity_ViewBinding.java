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
 * Binds the toolbar title and the district list of SelectAreaActivity. There are no click
 * listeners here, since row clicks go through the adapter.
 */
public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  @at
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = e_2.b(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @i
  public void a() {
    SelectAreaActivity target = this.target;
    // a() may run once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
  }
}
