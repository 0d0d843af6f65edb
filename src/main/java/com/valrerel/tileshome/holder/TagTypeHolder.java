/*
 * Binds an ItemTagType. Its name goes into a header text, and its tags fill a nested four-column
 * grid backed by this holder's own tags list. The holder installs a click listener on the nested
 * adapter that keeps at most one tag of the group selected and then redraws the grid. Selection is
 * stored on the ItemTag models themselves, so it lasts across rebinds as long as the model hands
 * back the same tag objects.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemTag;
import com.valrerel.tileshome.model.ItemTagType;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class TagTypeHolder extends BaseHolder<ItemTagType> {

    /**
     * Refilled from the model on every bind and read later by the click handler. Its indexes
     * therefore match the positions TagHolder puts into each chip's tag.
     */
    List<Visitable> tags = new ArrayList<>();

    public TagTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTagType model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView tagTypeName = findView(R.id.tag_type);
        RecyclerView recyclerView = findView(R.id.recycler_view);

        tagTypeName.setText(model.getName());
        List<ItemTag> tagList = model.getTagList();

        tags.clear();
        for (ItemTag t : tagList) {
            tags.add(t);
        }

        final MultiTypeAdapter multiTypeAdapter =new MultiTypeAdapter(tags, adapter.getContext());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(multiTypeAdapter);

        multiTypeAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tag_text) {
                    int size = tags.size();
                    // The tag is the chip's position in the nested adapter. For example, tapping
                    // an unselected third chip gives p = 2, and the loop below leaves only index 2
                    // selected and sets every other index to false.
                    int p = (Integer)v.getTag();
                    ItemTag itemTag = (ItemTag)tags.get(p);

                    // Single choice: selecting a tag clears the others, tapping the selected one clears it
                    if (!itemTag.isSelected()) {
                        for (int i = 0; i < size; i++) {
                            ItemTag it = (ItemTag)tags.get(i);
                            it.setSelected(i == p);
                        }
                    } else {
                        itemTag.setSelected(false);
                    }

                    // The whole grid is redrawn because one tap can change two chips: the newly
                    // selected one and the one that was selected before.
                    multiTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
