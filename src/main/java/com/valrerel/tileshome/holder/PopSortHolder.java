/*
 * Binds one sortable popup entry whose sort type picks both its sort image and its text color. The
 * row reports clicks to the adapter's shared listener with its position tag.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.PopSortBean;

import java.util.List;

public class PopSortHolder extends BaseHolder<PopSortBean> {
    public PopSortHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PopSortBean bean
            , int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView pop_item = findView(R.id.pop_item);
        ImageView sort_img = findView(R.id.sort_img);
        View root_view = findView(R.id.root_view);
        pop_item.setText(bean.getItemName());
        // Sort type 1 gives the red image with red text and 2 gives the green pair. Any other
        // value, such as 0, gives the default image with black text, so every bind resets both the
        // image and the color.
        if (bean.getSortType() == 1) {
            sort_img.setImageResource(R.drawable.sort_red);
            pop_item.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        } else if (bean.getSortType() == 2) {
            sort_img.setImageResource(R.drawable.sort_green);
            pop_item.setTextColor(adapter.getContext().getResources().getColor(R.color.green));
        } else {
            sort_img.setImageResource(R.drawable.sort_default);
            pop_item.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
