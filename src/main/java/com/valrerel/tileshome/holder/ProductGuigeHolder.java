/*
 * Binds an ItemProductDetailGuige row showing price, size and color. It wires three click targets
 * to the adapter's single click listener: the ask-price text, the whole row and the add-compare
 * button. All three carry the same position tag, so the listener must work out the action from the
 * clicked view's id and the row from the tag.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemProductDetailGuige;

import java.util.List;

public class ProductGuigeHolder extends BaseHolder<ItemProductDetailGuige> {

    public ProductGuigeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemProductDetailGuige model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView price = findView(R.id.price);
        TextView size = findView(R.id.size);
        TextView colorTag = findView(R.id.color_tag);
        TextView askPrice = findView(R.id.ask_price);
        View addCompareBtn = findView(R.id.add_compare);

        price.setText(model.getPrice());
        size.setText(model.getSize());
        colorTag.setText(model.getColor());

        askPrice.setTag(position);
        askPrice.setOnClickListener(adapter.getClickListener());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());

        addCompareBtn.setTag(position);
        addCompareBtn.setOnClickListener(adapter.getClickListener());
    }
}
