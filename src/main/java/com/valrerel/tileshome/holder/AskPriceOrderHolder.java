/*
 * Binds one price-inquiry order row: the vender name, address, product image, price, tiles name
 * and time. Only the call button takes clicks, tagged with the row position for the adapter's
 * shared listener.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemAskPriceOrder;

import java.util.List;

public class AskPriceOrderHolder extends BaseHolder<ItemAskPriceOrder> {

    public AskPriceOrderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemAskPriceOrder bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        RecyclerView recycler_view = findView(R.id.recycler_view);
        TextView product_name = findView(R.id.product_name);
        TextView time = findView(R.id.time);
        TextView price = findView(R.id.price);
        ImageView product_img = findView(R.id.product_img);
        TextView vender_name = findView(R.id.vender_name);
        TextView address = findView(R.id.address);
        View call_btn = findView(R.id.call_btn);

        vender_name.setText(bean.getVenderName());
        address.setText(bean.getAddress());
        // The launcher-icon placeholder fills the image view until the load finishes, so a
        // recycled row does not show its previous product meanwhile.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(product_img);
        price.setText(bean.getPrice());
        product_name.setText(bean.getTilesName());
        time.setText(bean.getTime());
        // The call button carries the row index, so one listener can serve every row's call
        // button.
        call_btn.setTag(position);
        call_btn.setOnClickListener(adapter.getClickListener());
    }
}
