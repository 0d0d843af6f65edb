/*
 * Binds an ItemSeries row. It loads the series image through Glide and sets the series name. The
 * root view is tagged with the adapter position so the adapter's shared click listener can find
 * the tapped item.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemSeries;

import java.util.List;

public class SeriesHolder extends BaseHolder<ItemSeries> {

    public SeriesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemSeries model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView seriesName = findView(R.id.series_name);
        ImageView img = findView(R.id.img);

        // No placeholder is set, so the image view shows nothing until this load completes.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .into(img);

        seriesName.setText(model.getName());
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
