/*
 * Binds a header row that holds a nested three-column grid of hot tiles. Each bind copies
 * model.getHotTiles() into the holder's own list, builds a new MultiTypeAdapter over it and
 * installs a click listener that opens ProductDetailActivity for the tapped tile.
 */
package com.valrerel.tileshome.holder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ProductDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemFragment4Header1;
import com.valrerel.tileshome.model.ItemTuijianBrand;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 *  热门瓷砖列表
 */
public class HotTilesHolder extends BaseHolder<ItemFragment4Header1> {

	/**
	 * The click handler indexes this same list, so it must hold what the latest bind filled in.
	 */
	private List<Visitable> items = new ArrayList<>();
	
	public HotTilesHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemFragment4Header1 model, int position, final MultiTypeAdapter adapter, List<Integer> payloads) {
		RecyclerView recyclerView = findView(R.id.recycler_view2);
		// The holder is reused for other models, so the list is emptied before it is refilled;
		// getHotTiles() must not return null, because addAll throws on null.
		items.clear();
		items.addAll(model.getHotTiles());
		// Uses the outer adapter's Context; adapter is declared final so the listener below can
		// reach it.
		MultiTypeAdapter tileAdapter = new MultiTypeAdapter(items, adapter.getContext());
		recyclerView.setLayoutManager(new GridLayoutManager(adapter.getContext(), 3));
		recyclerView.setAdapter(tileAdapter);
		// Reads the position from the tapped view's tag. The cast assumes every entry of
		// getHotTiles() is an ItemTuijianBrand. The tile id is passed under the "typeId" extra.
		tileAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.root_view) {
					// Example: tapping the fifth tile gives tag 4, items.get(4) supplies the id,
					// and the detail screen opens for that tile.
					int position = (int) v.getTag();
					ItemTuijianBrand model = (ItemTuijianBrand) items.get(position);
					Intent intent = new Intent(adapter.getContext(), ProductDetailActivity.class);
					intent.putExtra("typeId", model.getId());
					adapter.getContext().startActivity(intent);
				}
			}
		});
	}
}
