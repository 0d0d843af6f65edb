/*
 * Binds an ItemMyPublish row. Time, title and status string are set on each bind, while the
 * content text appears only when it is non-empty. The root view carries the position as its tag
 * for the adapter's shared click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemMyPublish;

import java.util.List;

public class MyPublishHolder extends BaseHolder<ItemMyPublish> {

    public MyPublishHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMyPublish model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView title = findView(R.id.title);
        TextView time = findView(R.id.time);
        TextView content = findView(R.id.content);
        TextView status = findView(R.id.status);
        View rootView = findView(R.id.root_view);

        time.setText(model.getTime());
        title.setText(model.getTitle());
        status.setText(model.getStatusStr());

        String s = model.getContent();
        // Null and empty content both hide the view, so the row collapses instead of leaving a
        // blank line. VISIBLE is set again because a reused holder may have hidden the view for an
        // earlier item.
        if (s != null && !s.isEmpty()) {
            content.setVisibility(View.VISIBLE);
            content.setText(model.getContent());
        } else {
            content.setVisibility(View.GONE);
        }

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
