/*
 * Binds one dealer row with name, address and distance text, and wires its call and ask-price
 * buttons to the adapter's shared click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemDealer;

import java.util.List;

/**
 *  经销商
 */
public class DealerHolder extends BaseHolder<ItemDealer> {
	
	public DealerHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemDealer model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		View root_view = findView(R.id.root_view);
		TextView dealer_name = findView(R.id.dealer_name);
		TextView address = findView(R.id.address);
		TextView distance = findView(R.id.distance);
		TextView call_btn = findView(R.id.call_btn);
		TextView ask_price = findView(R.id.ask_price);
		dealer_name.setText(model.getName());
		address.setText(model.getAddress());
		distance.setText(model.getDistance());
		// Both buttons carry the same position tag and the same listener, so the listener has to
		// tell them apart by view id, the way HomeHeaderHolder's listener checks getId.
		call_btn.setTag(position);
		call_btn.setOnClickListener(adapter.getClickListener());
		ask_price.setTag(position);
		ask_price.setOnClickListener(adapter.getClickListener());
	}
}
