/*
 * Binds one saved-product row: an image with placeholder, the name, the time, either the price or
 * a substitute price text, and a check image for selection while editing. The whole row and the
 * check image both report clicks through the adapter's shared listener with the same position tag.
 * The clicked view, not the tag, is what tells the two apart.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemCollect;

import java.util.List;

public class CollectHolder extends BaseHolder<ItemCollect> {

    public CollectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemCollect bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        TextView price = findView(R.id.price);
        TextView price_text = findView(R.id.price_text);
        TextView product_name = findView(R.id.product_name);
        TextView time = findView(R.id.time);
        ImageView product_img = findView(R.id.product_img);
        ImageView select_img = findView(R.id.select_img);

        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(product_img);
        price.setText(bean.getPrice());
        // The hide-price flag switches the two price views in opposite ways. True shows price_text
        // and hides price, false does the reverse, so exactly one is visible.
        if (bean.isHidePrice()) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
        }
        if (bean.isHidePrice()) {
            price_text.setVisibility(View.VISIBLE);
        } else {
            price_text.setVisibility(View.GONE);
        }
        product_name.setText(bean.getName());
        // INVISIBLE rather than GONE keeps the check image's space outside edit mode, so the row
        // keeps the same layout either way.
        if (!bean.isCanEdit()) {
            select_img.setVisibility(View.INVISIBLE);
        } else {
            select_img.setVisibility(View.VISIBLE);
        }
        // The image is set even while hidden, so it already shows the right state once editing
        // makes it visible.
        if (bean.isSelected()) {
            select_img.setImageResource(R.drawable.selected);
        } else {
            select_img.setImageResource(R.drawable.unselect);
        }
        time.setText(bean.getTime());

        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
        select_img.setTag(position);
        select_img.setOnClickListener(adapter.getClickListener());
    }
}
