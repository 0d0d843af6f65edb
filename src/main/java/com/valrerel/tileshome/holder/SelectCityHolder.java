/*
 * Binds an ItemSelectCity row. It sets the name, gives level-1 entries a white background, and
 * tags the name view with the position for the adapter's click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemSelectCity;

import java.util.List;

public class SelectCityHolder extends BaseHolder<ItemSelectCity> {

    public SelectCityHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemSelectCity model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView name = findView(R.id.name);
        findView(R.id.devide);

        name.setText(model.getName());

        // Only level 1 changes the background. Level 0 and any other level leave the view's
        // background as it already is.
        if (model.getLevel() != 0) {
            if (model.getLevel() == 1) {
                name.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.white));
            }
        }

        name.setTag(position);
        name.setOnClickListener(adapter.getClickListener());
    }
}
