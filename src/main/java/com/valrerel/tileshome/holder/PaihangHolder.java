/*
 * Binds an ItemPaihang row with a name, a description and a Glide-loaded image, plus a rank badge
 * whose look depends on the rank number. The root view is tagged with the position and given the
 * adapter's click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemPaihang;

import java.util.List;

public class PaihangHolder extends BaseHolder<ItemPaihang> {

    public PaihangHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemPaihang model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView productName = findView(R.id.product_name);
        TextView desc = findView(R.id.desc);
        TextView rankText = findView(R.id.rank_text);
        ImageView pinpaiImg = findView(R.id.pinpai_img);
        View rankView = findView(R.id.rank_view);

        productName.setText(model.getName());
        desc.setText(model.getDesc());

        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(pinpaiImg);

        int rank = model.getRank();
        // Ranks above 3 show the number on the grey round shape, and ranks up to 3 hide the number
        // and use a dedicated drawable instead. For example, rank 5 shows "5" on grey, while rank
        // 2 shows the second drawable with no text.
        if (rank > 3) {
            rankText.setVisibility(View.VISIBLE);
            rankText.setText(String.valueOf(rank));
            rankView.setBackgroundResource(R.drawable.shape_grey_round);
        } else {
            rankText.setVisibility(View.GONE);
            if (rank == 1) {
                rankView.setBackgroundResource(R.drawable.first);
            } else if (rank == 2) {
                rankView.setBackgroundResource(R.drawable.second);
            } else {
                rankView.setBackgroundResource(R.drawable.third);
            }
        }

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
