/*
 * Binds one ItemTag as a selectable text chip. The model's selected flag chooses between the solid
 * app-color background with white text and the grey background with the all_3 color. The text view
 * is tagged with its position for the click listener of the adapter that shows it.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemTag;

import java.util.List;

public class TagHolder extends BaseHolder<ItemTag> {

    public TagHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTag model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView tagText = findView(R.id.tag_text);
        tagText.setText(model.getName());
        // Both branches set the background and the text color, so a reused chip never keeps the
        // other state.
        if (model.isSelected()) {
            tagText.setBackgroundResource(R.drawable.shape_tag_appcolor_solid);
            tagText.setTextColor(adapter.getContext().getResources().getColor(R.color.white));
        } else {
            tagText.setBackgroundResource(R.drawable.shape_tag_grey);
            tagText.setTextColor(adapter.getContext().getResources().getColor(R.color.all_3));
        }

        tagText.setTag(position);
        tagText.setOnClickListener(adapter.getClickListener());
    }
}
