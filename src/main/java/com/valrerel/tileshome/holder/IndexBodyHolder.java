/*
 * Binds one home-page product cell: the image, name, num and price texts, and a click on the whole
 * cell tagged with its position.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.IndexBody;

import java.util.List;

public class IndexBodyHolder extends BaseHolder<IndexBody> {

    public IndexBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(IndexBody bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        ImageView img = findView(R.id.img);
        View root_view = findView(R.id.root_view);
        TextView name = findView(R.id.name);
        TextView num = findView(R.id.num);
        TextView price = findView(R.id.price);

        // The request manager comes from the adapter's context via GlideHelper, not from the cell
        // view.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .into(img);
        name.setText(bean.getName());
        num.setText(bean.getNum());
        price.setText(bean.getPrice());
        // Only the root is clickable, so any tap inside the cell reaches the shared listener with
        // this cell's position.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
