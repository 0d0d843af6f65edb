/*
 * Each bind detaches the previous bind's watchers, fills the price fields, and then attaches new
 * watchers that hold the current bean, so later typing always lands in the bean on screen. The tag
 * grids are rebuilt every time: holder-owned lists are cleared and refilled, and fresh nested
 * adapters with three-column grids are attached. Reset and confirm go to the outer adapter's
 * shared listener, tagged with the panel position.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemShoppingMallFilter;
import com.valrerel.tileshome.model.ItemTag;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel with a price range and two grids of tags, tile kinds and styles. Typed prices are
 * written back into the bean.
 */
public class MallFilterHolder extends BaseHolder<ItemShoppingMallFilter> {

    public MallFilterHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holder-owned copy of the bean's tile kind tags, typed as Visitable for the nested adapter.
     * It is cleared and refilled on each bind, so the bean's own list is never handed to an
     * adapter.
     */
    List<Visitable> tileKindItems = new ArrayList<>();
    /**
     * Holder-owned copy of the style tags for the second grid, refilled on each bind the same way.
     */
    List<Visitable> styleItems = new ArrayList<>();
    /**
     * The price watchers of the latest bind, taken off before the next bind refills the fields.
     */
    TextWatcher lowPriceWatcher, highPriceWatcher;

    @Override
    public void bind(ItemShoppingMallFilter bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView reset_btn = findView(R.id.reset_btn);
        TextView confirm_btn = findView(R.id.confirm_btn);
        EditText low_price = findView(R.id.low_price);
        EditText high_price = findView(R.id.high_price);
        RecyclerView recycler_view1 = findView(R.id.recycler_view1);
        RecyclerView recycler_view2 = findView(R.id.recycler_view2);

        // The earlier bind's watchers come off first, so neither this fill nor later typing reaches
        // its bean.
        low_price.removeTextChangedListener(lowPriceWatcher);
        high_price.removeTextChangedListener(highPriceWatcher);
        low_price.setText(bean.getLowPrice());
        high_price.setText(bean.getHighPrice());
        // The watcher is attached after setText, so filling the field does not echo the old text
        // back into the bean. The reference is kept so the next bind can remove it.
        low_price.addTextChangedListener(lowPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change stores the field's whole current text, unparsed and unchecked.
                bean.setLowPrice(s.toString());
            }
        });
        high_price.addTextChangedListener(highPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setHighPrice(s.toString());
            }
        });

        // The tile kind list must not be null. An empty list simply leaves the grid empty.
        List<ItemTag> tileKindList = bean.getTileKindList();
        tileKindItems.clear();
        for (ItemTag tag : tileKindList) {
            tileKindItems.add(tag);
        }
        // A new nested adapter is made per bind over the refilled list. The grid's 3 columns lay
        // out 7 tags as rows of 3, 3 and 1.
        MultiTypeAdapter tileKindAdapter = new MultiTypeAdapter(tileKindItems,adapter.getContext());
        recycler_view1.setLayoutManager(new GridLayoutManager(adapter.getContext(), 3));
        recycler_view1.setAdapter(tileKindAdapter);

        // Like the tile kind list, the style list must not be null, or the loop throws. An empty
        // list leaves the second grid empty.
        List<ItemTag> styleList = bean.getStyleList();
        styleItems.clear();
        for (ItemTag tag : styleList) {
            styleItems.add(tag);
        }
        MultiTypeAdapter styleAdapter = new MultiTypeAdapter(styleItems,adapter.getContext());
        recycler_view2.setLayoutManager(new GridLayoutManager(adapter.getContext(), 3));
        recycler_view2.setAdapter(styleAdapter);

        // Both buttons share the panel's position as tag, so the listener tells reset from confirm
        // by the clicked view.
        reset_btn.setTag(position);
        reset_btn.setOnClickListener(adapter.getClickListener());
        confirm_btn.setTag(position);
        confirm_btn.setOnClickListener(adapter.getClickListener());
    }
}
