/*
 * Binds one brand row of an alphabetically grouped list: the brand name, an optional logo loaded
 * through GlideHelper, and a first-letter header that shows only on rows the bean marks visible.
 * The row root carries its position as tag and hands clicks to the adapter's shared listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.AZItemEntity;

import java.util.List;

public class AZItemHolder extends BaseHolder<AZItemEntity> {

    public AZItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AZItemEntity bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView text_item_name = findView(R.id.text_item_name);
        TextView first_letter = findView(R.id.first_letter);
        ImageView brand_img = findView(R.id.brand_img);
        View root_view = findView(R.id.root_view);
        text_item_name.setText(bean.getBrand().getName());
        String img = bean.getBrand().getImg();
        // A null or empty image string hides the logo with GONE, so the name takes the freed
        // space. The else branch restores VISIBLE, which a recycled row that hid its logo earlier
        // needs.
        if (img == null || img.equals("")) {
            brand_img.setVisibility(View.GONE);
        } else {
            brand_img.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext()).load(bean.getBrand().getImg())
                    .into(brand_img);
        }

        //首字母作为分组标题
        first_letter.setText(bean.getSortLetters());

        //只有标记为可见的条目显示分组标题
        if (bean.isVisible()) {
            first_letter.setVisibility(View.VISIBLE);
        } else {
            first_letter.setVisibility(View.GONE);
        }

        // The shared listener gets only the clicked view, so this tag is how a tap maps back to
        // this row.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
