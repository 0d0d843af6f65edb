/*
 * Fills one message row on each bind. It looks up the row's views, loads the picture through
 * GlideHelper, sets the title, city and time text, and sends taps to the adapter's listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemZhaozhuanMsg;

import java.util.List;

/**
 * 找砖 (tile wanted) message row showing a title, city and time. The whole row is the click target.
 */
public class ZhaozhuanMsgHolder extends BaseHolder<ItemZhaozhuanMsg> {

    public ZhaozhuanMsgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemZhaozhuanMsg bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        TextView title = findView(R.id.title);
        TextView city = findView(R.id.city);
        TextView time = findView(R.id.time);
        ImageView img = findView(R.id.img);

        // The launcher icon stands in while the image loads and also when no image is available.
        GlideHelper.getRequestManager(adapter.getContext()).load(bean.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(img);
        title.setText(bean.getTitle());
        city.setText(bean.getCity());
        time.setText(bean.getTime());
        // The tag holds the position, so the shared listener can find this row's bean.
        root_view.setTag(position);
        // All rows share the adapter's single listener, which tells them apart only by the tag, so
        // the tag is reset on every bind as recycled rows move to new positions.
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
