/*
 * Holder for the list's bottom item. Binding looks up the root view but sets no text, image or
 * listener, so the row's look comes from its layout alone.
 */
package com.valrerel.tileshome.holder;

import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemBottom;

import java.util.List;

public class BottomHolder extends BaseHolder<ItemBottom> {

    public BottomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemBottom bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
    }
}
