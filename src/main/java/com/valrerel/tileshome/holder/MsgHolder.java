/*
 * Binds an ItemMsg row by copying its content and time into two text views. It attaches no tag or
 * click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemMsg;

import java.util.List;

public class MsgHolder extends BaseHolder<ItemMsg> {

    public MsgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMsg model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView content = findView(R.id.content);
        TextView time = findView(R.id.time);
        findView(R.id.root_view);

        content.setText(model.getContent());
        time.setText(model.getTime());
    }
}
