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
 * Binds the toolbar title and recycler view from the layout into the activity. unbind nulls them
 * again.
 */
public class TeachersActivity_ViewBinding implements Unbinder {
  private TeachersActivity target;

  @at
  public TeachersActivity_ViewBinding(TeachersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @at
  public TeachersActivity_ViewBinding(TeachersActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = e_2.b(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = e_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i
  public void unbind() {
    TeachersActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
