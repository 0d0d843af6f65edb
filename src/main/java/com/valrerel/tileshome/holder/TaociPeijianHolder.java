/*
 * Binds an ItemTaociPeijian row. Glide loads the image with the launcher icon as placeholder, and
 * the name and company name are set. The whole row and the call button both carry the position as
 * tag and share the adapter's click listener, which has to tell them apart by view id.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemTaociPeijian;

import java.util.List;

public class TaociPeijianHolder extends BaseHolder<ItemTaociPeijian> {

    public TaociPeijianHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTaociPeijian model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView name = findView(R.id.name);
        // The view with id address shows the model's company name.
        TextView companyName = findView(R.id.address);
        ImageView img = findView(R.id.img);
        ImageView callBtn = findView(R.id.call_btn);

        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(img);

        name.setText(model.getName());
        companyName.setText(model.getCompanyName());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());

        callBtn.setTag(position);
        callBtn.setOnClickListener(adapter.getClickListener());
    }
}
