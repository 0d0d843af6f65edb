/*
 * Binds one ItemProductDetailComment: the reviewer's avatar, nine text fields taken straight from
 * the model, and up to three optional photos. The support button and the whole row each get the
 * position as tag and share the adapter's single click listener, so that listener must tell them
 * apart by the clicked view's id. Each photo is loaded through its own Glide request into its own
 * view.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemProductDetailComment;

import java.util.List;

public class ProductCommentHolder extends BaseHolder<ItemProductDetailComment> {

    public ProductCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemProductDetailComment model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView price = findView(R.id.price);
        TextView score = findView(R.id.score);
        TextView address = findView(R.id.address);
        TextView userName = findView(R.id.user_name);
        TextView productDesc = findView(R.id.product_desc);
        TextView goodComment = findView(R.id.good_comment);
        TextView badComment = findView(R.id.bad_comment);
        TextView time = findView(R.id.time);
        TextView supportNum = findView(R.id.support_num);
        ImageView img1 = findView(R.id.img1);
        ImageView img2 = findView(R.id.img2);
        ImageView img3 = findView(R.id.img3);
        ImageView userImg = findView(R.id.user_img);
        View supportBtn = findView(R.id.support_btn);

        // The avatar always gets a request, with the launcher icon shown until it loads. The three
        // photos below are requested only when their URL is present.
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getUserImg())
                .placeholder(R.mipmap.ic_launcher_round)
                .into(userImg);

        price.setText(model.getPrice());
        score.setText(model.getScore());
        time.setText(model.getTime());
        address.setText(model.getAddress());
        userName.setText(model.getUserName());
        productDesc.setText(model.getProductDesc());
        goodComment.setText(model.getGoodComment());
        badComment.setText(model.getBadComment());
        supportNum.setText(model.getSupportNum());

        // A photo slot is shown only for a non-null, non-empty URL and is hidden otherwise. Both
        // states are set on each bind so a recycled row cannot show photos from an earlier
        // comment. For example, a comment with img1 set and img2 and img3 empty shows a single
        // photo.
        if (model.getImg1() != null && !model.getImg1().equals("")) {
            img1.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(model.getImg1())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img1);
        } else {
            img1.setVisibility(View.GONE);
        }

        // Checked independently of the first slot, so img2 can be visible while img1 is hidden.
        if (model.getImg2() != null && !model.getImg2().equals("")) {
            img2.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(model.getImg2())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img2);
        } else {
            img2.setVisibility(View.GONE);
        }

        // The third slot follows the same rule, with its own null and empty check.
        if (model.getImg3() != null && !model.getImg3().equals("")) {
            img3.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(model.getImg3())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img3);
        } else {
            img3.setVisibility(View.GONE);
        }

        // The button needs its own tag and listener because a tap on a clickable child goes to
        // that child rather than to the row. Both views carry the same position.
        supportBtn.setTag(position);
        supportBtn.setOnClickListener(adapter.getClickListener());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
