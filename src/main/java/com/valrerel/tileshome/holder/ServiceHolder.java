/*
 * Binds an ItemService row. It loads the service image through Glide and fills the name and
 * details texts. It attaches no tag or click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemService;

import java.util.List;

public class ServiceHolder extends BaseHolder<ItemService> {

    public ServiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemService model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView serviceName = findView(R.id.service_name);
        TextView serviceDetail = findView(R.id.service_detail);
        ImageView serviceImg = findView(R.id.service_img);
        findView(R.id.root_view);

        // Without a placeholder the image view stays empty until the load completes, including on
        // a recycled row.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .into(serviceImg);

        serviceName.setText(model.getName());
        serviceDetail.setText(model.getDetails());
    }
}
