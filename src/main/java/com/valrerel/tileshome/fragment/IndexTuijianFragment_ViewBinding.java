/*
 * Assigns IndexTuijianFragment's two view fields from views found by id under the given root, and
 * sets them back to null on unbind.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class IndexTuijianFragment_ViewBinding implements Unbinder {
  private IndexTuijianFragment target;

  @UiThread
  public IndexTuijianFragment_ViewBinding(IndexTuijianFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexTuijianFragment target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srlFragmentMe = null;
  }
}
