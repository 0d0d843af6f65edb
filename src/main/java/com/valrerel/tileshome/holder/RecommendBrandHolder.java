/*
 * Binds one recommended-brand cell: it sizes the image view from the bean, shows either a bundled
 * drawable or a loaded image, and sets the name and a position-tagged click on the root.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemTuijianBrand;

import java.util.List;

public class RecommendBrandHolder extends BaseHolder<ItemTuijianBrand> {

    public RecommendBrandHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTuijianBrand bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        TextView name = findView(R.id.name);
        ImageView img = findView(R.id.img);
        // Width and height are layout params in pixels taken from the bean, so cells can differ in
        // size. Reassigning the params makes the change take effect.
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = bean.getWidth();
        params.height = bean.getHeight();
        img.setLayoutParams(params);
        // An id of 0 means no bundled drawable, so the image URL is loaded through Glide. Any
        // other id is shown directly and the URL is ignored.
        if (bean.getImgSrcId() == 0) {
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(bean.getImg())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img);
        } else {
            img.setImageResource(bean.getImgSrcId());
        }
        name.setText(bean.getName());
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
