/*
 * Binds one recommended-tiles card: a product image with a launcher-icon placeholder, the price
 * and the name. Only the detail view is made clickable.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemTuijianTiles;

import java.util.List;

public class RecommendTilesHolder extends BaseHolder<ItemTuijianTiles> {

    public RecommendTilesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTuijianTiles bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView price = findView(R.id.price);
        TextView product_name = findView(R.id.product_name);
        ImageView product_img = findView(R.id.product_img);
        View detail = findView(R.id.detail);

        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(product_img);

        price.setText(bean.getPrice());
        product_name.setText(bean.getName());
        // The detail view carries the position tag, so a tap there lets the shared listener find
        // this card. Taps elsewhere on the card are not handled here.
        detail.setTag(position);
        detail.setOnClickListener(adapter.getClickListener());
    }
}
