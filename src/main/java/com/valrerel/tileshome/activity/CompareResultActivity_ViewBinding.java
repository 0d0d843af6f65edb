/*
 * Binds the six views CompareResultActivity declares with @BindView into its fields, and nulls
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument form takes any root view. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has another type, and its message names the field.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class CompareResultActivity_ViewBinding implements Unbinder {
  private CompareResultActivity target;

  @UiThread
  public CompareResultActivity_ViewBinding(CompareResultActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareResultActivity_ViewBinding(CompareResultActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.useWayAttr = Utils.findRequiredViewAsType(source, R.id.use_way_attr, "field 'useWayAttr'", TextView.class);
    target.sizeAttr = Utils.findRequiredViewAsType(source, R.id.size_attr, "field 'sizeAttr'", TextView.class);
    target.fegeAttr = Utils.findRequiredViewAsType(source, R.id.fege_attr, "field 'fegeAttr'", TextView.class);
    target.colorAttr = Utils.findRequiredViewAsType(source, R.id.color_attr, "field 'colorAttr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareResultActivity target = this.target;
    // Because target is cleared below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be garbage-collected even if this binder lives on.
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView1 = null;
    target.useWayAttr = null;
    target.sizeAttr = null;
    target.fegeAttr = null;
    target.colorAttr = null;
  }
}
