/*
 * Binds an ItemProductParameter row by putting its content into a single text view, with no tag or
 * click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemProductParameter;

import java.util.List;

public class ProductParameterHolder extends BaseHolder<ItemProductParameter> {

    public ProductParameterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemProductParameter model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView content = findView(R.id.content);

        content.setText(model.getContent());
    }
}
