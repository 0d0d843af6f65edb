/*
 * Binds one sort-option row: its label, colored with the app color when selected and black
 * otherwise. The whole row view takes clicks, tagged with its position.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemSortShoppingMallgoods;

import java.util.List;

public class MallSortHolder extends BaseHolder<ItemSortShoppingMallgoods> {

    public MallSortHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemSortShoppingMallgoods bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView sort_type = findView(R.id.sort_type);
        View sort_type_view = findView(R.id.sort_type_view);

        sort_type.setText(bean.getContent());

        // Both colors are set explicitly, so a recycled row never keeps the highlight of the
        // option it showed before.
        if (bean.isSelected()) {
            sort_type.setTextColor(adapter.getContext().getResources().getColor(R.color.appcolor));
        } else {
            sort_type.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }

        sort_type_view.setTag(position);
        sort_type_view.setOnClickListener(adapter.getClickListener());
    }
}
