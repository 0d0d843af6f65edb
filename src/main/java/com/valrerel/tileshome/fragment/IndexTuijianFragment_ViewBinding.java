package com.valrerel.tileshome.fragment;

import android.support.annotation.at;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class IndexTuijianFragment_ViewBinding implements Unbinder {
  private IndexTuijianFragment target;

  @at
  public IndexTuijianFragment_ViewBinding(IndexTuijianFragment target, View source) {
    this.target = target;

    // Each field is looked up by its id in the inflated view; the text names the field.
    target.recyclerView = e_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlFragmentMe = e_2.b(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
  }

  @Override
  @i
  public void a() {
    IndexTuijianFragment target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.srlFragmentMe = null;
  }
}
