/*
 * Binds the vender name and address of one vender row in a price inquiry. Nothing in the row is
 * made clickable here.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemAskPriceOrderVender;

import java.util.List;

public class AskPriceVenderHolder extends BaseHolder<ItemAskPriceOrderVender> {
    public AskPriceVenderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemAskPriceOrderVender bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView vender_name = findView(R.id.vender_name);
        TextView address = findView(R.id.address);
        View call_btn = findView(R.id.call_btn);

        // Both texts are set from the bean on every bind, replacing whatever a recycled row showed
        // before.
        vender_name.setText(bean.getVenderName());
        address.setText(bean.getAddress());
    }
}
