/*
 * Binds one selectable vender row: price, address and name, with a selected or unselected check
 * image chosen from the bean's flag. Only the check image takes clicks, tagged with the row
 * position for the adapter's shared listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemAskVender;

import java.util.List;

public class AskVenderHolder extends BaseHolder<ItemAskVender> {
    public AskVenderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemAskVender bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView vender_name = findView(R.id.vender_name);
        TextView address = findView(R.id.address);
        TextView price = findView(R.id.price);
        ImageView select_img = findView(R.id.select_img);

        price.setText(bean.getPrice());
        address.setText(bean.getAddress());
        vender_name.setText(bean.getName());

        // Both branches set an image, because a recycled view would otherwise keep the previous
        // row's check state.
        if (bean.isSelected()) {
            select_img.setImageResource(R.drawable.selected);
        } else {
            select_img.setImageResource(R.drawable.unselect);
        }

        select_img.setTag(position);
        select_img.setOnClickListener(adapter.getClickListener());
    }
}
