/*
 * Binds an ItemPeitaoService row. It loads the model's image through Glide with the launcher icon
 * as placeholder and sets the name. The root view is tagged with the adapter position so the
 * adapter's shared click listener can tell which row was tapped.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemPeitaoService;

import java.util.List;

public class PeitaoServiceHolder extends BaseHolder<ItemPeitaoService> {

    public PeitaoServiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemPeitaoService model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        ImageView img = findView(R.id.img);
        TextView name = findView(R.id.name);

        // The placeholder fills the view while the request runs, so a reused row does not keep the
        // previous item's picture during the load.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(img);

        name.setText(model.getName());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
