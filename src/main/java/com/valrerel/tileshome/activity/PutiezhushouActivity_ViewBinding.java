/*
 * Binds the toolbar title and RecyclerView of a PutiezhushouActivity and sends debounced clicks on
 * the reset and commit buttons to its onClick(View); unbind() nulls those fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class PutiezhushouActivity_ViewBinding implements Unbinder {
  private PutiezhushouActivity target;

  /**
   * The two buttons have no field on the activity, so these references are the only way unbind()
   * can remove their listeners.
   */
  private View resetBtn;

  private View commitBtn;

  @UiThread
  public PutiezhushouActivity_ViewBinding(PutiezhushouActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutiezhushouActivity_ViewBinding(final PutiezhushouActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    resetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitBtn = view;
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
    PutiezhushouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;

    // Detaching the listeners drops the activity reference that each anonymous listener captured.
    resetBtn.setOnClickListener(null);
    resetBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
  }
}
