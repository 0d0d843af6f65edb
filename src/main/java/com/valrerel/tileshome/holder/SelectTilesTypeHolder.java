/*
 * Binds an ItemSelectTilesType row. Glide loads the product image with the launcher icon as
 * placeholder, and price, name and product color go into text views. The root view is tagged with
 * the position and given the adapter's shared click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemSelectTilesType;

import java.util.List;

public class SelectTilesTypeHolder extends BaseHolder<ItemSelectTilesType> {

    public SelectTilesTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemSelectTilesType model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView price = findView(R.id.price);
        TextView name = findView(R.id.name);
        // The view with id tag holds the product color text; the local name follows the model
        // field rather than the id.
        TextView productColor = findView(R.id.tag);
        ImageView img = findView(R.id.img);

        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(img);
        price.setText(model.getPrice());
        name.setText(model.getName());
        productColor.setText(model.getProductColor());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
