/*
 * Binds one rated aspect on a review detail screen: its name, a comment line and a StarBar set
 * from the model's star value. It keeps no state and wires no clicks, and each call rewrites all
 * three views.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemKoubeiDetailStar;
import com.valrerel.tileshome.view.StarBar;

import java.util.List;

/**
 *  口碑详情中星标
 */
public class KoubeiStarHolder extends BaseHolder<ItemKoubeiDetailStar> {

	public KoubeiStarHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemKoubeiDetailStar model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		TextView name = findView(R.id.name);
		TextView comment = findView(R.id.comment);
		StarBar starBar = findView(R.id.starBar);
		name.setText(model.getName());
		comment.setText(model.getComment());
		starBar.setStarMark(model.getStar());
	}
}
