/*
 * Attaches KoubeiCompareActivity's fields to views found by id in a root view, and routes clicks
 * on the edit toggle, add-tiles view and compare button to the activity's onClick. Each of these
 * three listeners is a DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses
 * all of this once and keeps the clickable views in fields so it can remove their listeners.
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

public class KoubeiCompareActivity_ViewBinding implements Unbinder {
	private KoubeiCompareActivity target;

	private View viewToolbarRight;
	private View viewAddTiles;
	private View viewCompareBtn;

	@UiThread
	public KoubeiCompareActivity_ViewBinding(KoubeiCompareActivity target) {
		// Without an explicit root, the lookup searches the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public KoubeiCompareActivity_ViewBinding(final KoubeiCompareActivity target, View source) {
		this.target = target;

		View view;
		target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
		// findRequiredView throws when the id is absent, and the description string names the
		// field and method in that error.
		view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
		target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
		viewToolbarRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
		target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.add_tiles, "field 'addTilesView' and method 'onClick'");
		target.addTilesView = view;
		viewAddTiles = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tuijianTilesView = Utils.findRequiredView(source, R.id.tuijian_tiles, "field 'tuijianTilesView'");
		view = Utils.findRequiredView(source, R.id.compare_btn, "field 'compareBtn' and method 'onClick'");
		target.compareBtn = Utils.castView(view, R.id.compare_btn, "field 'compareBtn'", TextView.class);
		viewCompareBtn = view;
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
		KoubeiCompareActivity target = this.target;
		// Unbinding a second time is rejected, because target has already been set to null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvToolbarTitle = null;
		target.mTvToolbarRight = null;
		target.recyclerView1 = null;
		target.recyclerView2 = null;
		target.addTilesView = null;
		target.tuijianTilesView = null;
		target.compareBtn = null;

		// Detaching listeners before dropping the view references stops clicks from reaching the
		// now-unbound activity.
		viewToolbarRight.setOnClickListener(null);
		viewToolbarRight = null;
		viewAddTiles.setOnClickListener(null);
		viewAddTiles = null;
		viewCompareBtn.setOnClickListener(null);
		viewCompareBtn = null;
	}
}
