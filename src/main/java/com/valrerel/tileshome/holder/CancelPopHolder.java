/*
 * Binds the background view of a popup cancel item: it takes the row position as tag and forwards
 * taps to the adapter's shared listener. The bean's data is not read.
 */
package com.valrerel.tileshome.holder;

import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemCancelPop;

import java.util.List;

public class CancelPopHolder extends BaseHolder<ItemCancelPop> {
    public CancelPopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemCancelPop bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View bg_view = findView(R.id.bg_view);
        bg_view.setTag(position);
        bg_view.setOnClickListener(adapter.getClickListener());
    }
}
