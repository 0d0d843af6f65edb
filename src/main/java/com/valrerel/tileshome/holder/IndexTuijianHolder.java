/*
 * Binds one recommended-content row: title, time and comment count, plus one to three thumbnails.
 * Which thumbnails show depends on whether the item is a video and how many images it has. A tap
 * on the row goes to the adapter's shared click listener. Each branch sets the visibility of the
 * views it touches, because a recycled row may still show the layout of a different item.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemIndexTuijian;

import java.util.List;

public class IndexTuijianHolder extends BaseHolder<ItemIndexTuijian> {

    public IndexTuijianHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemIndexTuijian model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        TextView title = findView(R.id.title);
        TextView comment_num = findView(R.id.comment_num);
        TextView time = findView(R.id.time);
        ImageView img1 = findView(R.id.img1);
        ImageView img2 = findView(R.id.img2);
        ImageView img3 = findView(R.id.img3);
        ImageView player_img = findView(R.id.player_img);
        time.setText(model.getTime());
        title.setText(model.getTitle());
        // String.valueOf keeps a numeric count from reaching setText(int), which treats its
        // argument as a string resource id.
        comment_num.setText(String.valueOf(model.getCommentNum()));
        // A video shows the play overlay and only the first image, whatever getImgNum returns.
        if (model.isVideo()) {
            player_img.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(model.getImg1())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img1);
            img2.setVisibility(View.GONE);
            img3.setVisibility(View.GONE);
        } else {
            player_img.setVisibility(View.GONE);
            // For example, getImgNum 2 shows img1 and img2 and hides img3, while 3 shows all
            // three. A count other than 1, 2 or 3 matches no branch, so no image is loaded and
            // img2 and img3 keep the visibility the view already had.
            if (model.getImgNum() == 1) {
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg1())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img1);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
            } else if (model.getImgNum() == 2) {
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg1())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img1);
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg2())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img2);
            } else if (model.getImgNum() == 3) {
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg1())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img1);
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg2())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img2);
                GlideHelper.getRequestManager(adapter.getContext())
                        .load(model.getImg3())
                        .placeholder(R.mipmap.ic_launcher_round)
                        .into(img3);
            }
        }
        // Refreshed on each bind so the shared listener sees this row's current position.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
