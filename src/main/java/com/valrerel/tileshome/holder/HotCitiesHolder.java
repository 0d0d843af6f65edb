/*
 * Follows the same pattern as CurrentCitiesHolder for the hot-city list: the model's cities are
 * copied into this holder's list and shown through a new MultiTypeAdapter in a three-column grid
 * inside the row.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemHotCities;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 *  当前城市、热门城市 holder
 */
public class HotCitiesHolder extends BaseHolder<ItemHotCities> {

	private List<Visitable> items = new ArrayList<>();
	
	public HotCitiesHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemHotCities model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		RecyclerView recyclerView = findView(R.id.recycler_view1);
		// Clearing first keeps a recycled holder from mixing in cities from the item it showed
		// before.
		items.clear();
		items.addAll(model.getCityList());
		MultiTypeAdapter cityAdapter = new MultiTypeAdapter(items, adapter.getContext());
		recyclerView.setLayoutManager(new GridLayoutManager(adapter.getContext(), 3));
		recyclerView.setAdapter(cityAdapter);
	}
}
