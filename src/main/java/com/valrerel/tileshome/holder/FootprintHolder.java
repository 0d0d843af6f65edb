/*
 * Binds one browsing-history cell with a product image and price. The root view carries the
 * position tag and passes taps to the adapter's shared listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemZuji;

import java.util.List;

public class FootprintHolder extends BaseHolder<ItemZuji> {

    public FootprintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemZuji bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        ImageView img = findView(R.id.img);
        TextView price = findView(R.id.price);

        price.setText(bean.getPrice());
        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .into(img);
        // The shared listener receives only the clicked view, so this tag is how a tap maps back
        // to this cell.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
