/*
 * Fills one list row from an ItemKoubei. bind looks up the row's views and loads the two images
 * through GlideHelper using the adapter's context. It then copies the text getters into the
 * TextViews. Finally it tags the row with its position and hands it the adapter's click listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemKoubei;

import java.util.List;

public class KoubeiViewHolder extends BaseHolder<ItemKoubei> {

    public KoubeiViewHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void bind(ItemKoubei koubei, int pos, MultiTypeAdapter adapter, List<Integer> payLoads) {

        View rootView = findView(R.id.root_view);
        ImageView userImg = findView(R.id.user_img);
        ImageView commentImg = findView(R.id.comment_img);

        TextView userName = findView(R.id.user_name);
        TextView productColor = findView(R.id.product_color);

        TextView generalScore = findView(R.id.general_score);
        TextView price = findView(R.id.price);

        TextView address = findView(R.id.address);
        TextView goodComment = findView(R.id.good_comment);

        TextView badComment = findView(R.id.bad_comment);
        TextView commentTime = findView(R.id.comment_time);

        // Only the avatar request has a placeholder, so default_headimg shows in that slot until
        // loading finishes. The comment image request has no placeholder.
        GlideHelper.getRequestManager(adapter.getContext()).load(koubei.getHeadImg()).placeholder(R.drawable.default_headimg).into(userImg);
        GlideHelper.getRequestManager(adapter.getContext()).load(koubei.getCommentImg()).into(commentImg);

        userName.setText(koubei.getUserName());
        productColor.setText(koubei.getProductColor());
        generalScore.setText(koubei.getGeneralScore());

        price.setText(koubei.getPrice());
        address.setText(koubei.getAddress());
        goodComment.setText(koubei.getGoodComment());

        badComment.setText(koubei.getBadComment());
        commentTime.setText(koubei.getTime());

        // The tag is reset on every bind, so a recycled row view always carries the position it is
        // currently bound to. Every row gets the same listener object from the adapter, and this
        // tag is what sets one row apart from another.
        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
