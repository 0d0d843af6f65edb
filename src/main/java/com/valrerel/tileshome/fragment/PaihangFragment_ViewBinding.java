/*
 * Connects PaihangFragment to its layout: the constructor finds the recycler view by id and stores
 * it in the fragment's field, and unbind sets it back to null. Unbinding twice throws
 * IllegalStateException.
 */
package com.valrerel.tileshome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.tileshome.R;

public class PaihangFragment_ViewBinding implements Unbinder {
	private PaihangFragment target;

	@UiThread
	public PaihangFragment_ViewBinding(PaihangFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PaihangFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
