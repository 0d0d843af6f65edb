/*
 * Shows one city name. A tap posts a NameBean carrying that name on the default EventBus instead
 * of going through the adapter's click listener, so any registered subscriber receives the
 * selection.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.event.NameBean;
import com.valrerel.tileshome.model.ItemHotCity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 *  热门城市
 */
public class HotCityHolder extends BaseHolder<ItemHotCity> {

	public HotCityHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(final ItemHotCity model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		TextView city_name = findView(R.id.city_name);
		city_name.setText(model.getName());
		// A new listener is built on every bind so that it captures this bind's model and not an
		// earlier one.
		city_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new NameBean(model.getName()));
			}
		});
	}
}
