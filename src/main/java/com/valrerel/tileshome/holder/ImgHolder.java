/*
 * Binds a single image cell. The model's image loads into the ImageView, with ic_launcher_round
 * shown as a placeholder until it arrives, and taps on the cell go to the adapter's shared click
 * listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemImg;

import java.util.List;

public class ImgHolder extends BaseHolder<ItemImg> {


    public ImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemImg model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        ImageView img_view = findView(R.id.img);
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(img_view);
        // Refreshed per bind so the shared listener gets this cell's current position.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
