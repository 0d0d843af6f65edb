/*
 * Connects MyPublishFragment to its layout: the constructor finds the recycler view and the
 * refresh layout by id and assigns them to the fragment's fields, and unbind sets both back to
 * null. Each binding can be unbound once; a second unbind throws IllegalStateException.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
	private MyPublishFragment target;

	@UiThread
	public MyPublishFragment_ViewBinding(MyPublishFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.srlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyPublishFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.srlFragmentMe = null;
	}
}
