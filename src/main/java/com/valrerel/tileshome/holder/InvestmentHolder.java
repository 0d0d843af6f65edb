/*
 * Binds one ItemZhaoshang row: the vender name, price and image. Only the detail button is made
 * clickable.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemZhaoshang;

import java.util.List;

public class InvestmentHolder extends BaseHolder<ItemZhaoshang> {

    public InvestmentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemZhaoshang bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView vender_name = findView(R.id.vender_name);
        TextView price = findView(R.id.price);
        TextView detail_btn = findView(R.id.detail_btn);
        ImageView img = findView(R.id.img);

        price.setText(bean.getPrice());
        vender_name.setText(bean.getName());
        // The detail button alone carries the position tag, so it is the only part of the row that
        // reaches the shared listener.
        detail_btn.setTag(position);
        detail_btn.setOnClickListener(adapter.getClickListener());

        // The image request starts last, after the texts and listener are in place, and fills img
        // asynchronously.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImage()).into(img);
    }
}
