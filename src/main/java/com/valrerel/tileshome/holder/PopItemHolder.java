/*
 * Binds one popup list entry: its name, in red when selected and black otherwise, and a row click
 * tagged with the position for the adapter's shared listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.PopBean;

import java.util.List;

public class PopItemHolder extends BaseHolder<PopBean> {
    public PopItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PopBean bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView pop_item = findView(R.id.pop_item);
        View root_view = findView(R.id.root_view);
        pop_item.setText(bean.getItemName());
        // Color is set on every bind in both branches, because a recycled text view keeps whatever
        // color it last had.
        if (bean.isSelected()) {
            pop_item.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        } else {
            pop_item.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
