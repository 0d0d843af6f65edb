/*
 * Shows an index ad by using the model's drawable resource id as the background of the Banner
 * view, unlike HomeHeaderHolder, which gives its banner a list of images.
 */
package com.valrerel.tileshome.holder;

import android.view.View;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemIndexAd;
import com.youth.banner.Banner;

import java.util.List;

public class IndexAdHolder extends BaseHolder<ItemIndexAd> {

    public IndexAdHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemIndexAd model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        Banner banner = findView(R.id.banner);
        banner.setBackgroundResource(model.getImgSrcId());
    }
}
