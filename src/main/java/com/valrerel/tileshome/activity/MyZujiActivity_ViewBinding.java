/*
 * Connects MyZujiActivity's annotated fields to views found under a root view, and routes clicks
 * on the toolbar-right text and the delete button into the activity's onClick. unbind, which may
 * be called only once, clears the fields and removes both listeners.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class MyZujiActivity_ViewBinding implements Unbinder {
  private MyZujiActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View rightView;
  private View deleteView;

  @UiThread
  public MyZujiActivity_ViewBinding(MyZujiActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZujiActivity_ViewBinding(final MyZujiActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the view is absent or not of the expected type.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    rightView = view;
    // The debouncing listener ignores rapid repeat taps, which would otherwise flip edit mode
    // twice or send a second delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views go through one onClick method, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZujiActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.srlFragmentMe = null;
    target.mTvToolbarRight = null;
    target.deleteBtn = null;

    // Detaching the listeners means the views no longer hold the activity after unbinding.
    rightView.setOnClickListener(null);
    rightView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
