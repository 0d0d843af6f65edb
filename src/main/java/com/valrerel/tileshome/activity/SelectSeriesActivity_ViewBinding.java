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
 * Binds SelectSeriesActivity's title and list by id; a() clears them again.
 */
public class SelectSeriesActivity_ViewBinding implements Unbinder {
  private SelectSeriesActivity target;

  @at
  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @at
  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = e_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i
  public void a() {
    SelectSeriesActivity target = this.target;
    // Clearing twice throws, and the target reference is released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
