/*
 * Binds an ItemMsgAskAnswer row. It fills the title, message count and time, and shows the image
 * through Glide only when the model asks for it. The root view is tagged with the adapter position
 * and given the adapter's shared click listener, so that listener can read the tapped row from the
 * tag.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;

import java.util.List;

public class AskAnswerHolder extends BaseHolder<ItemMsgAskAnswer> {

    public AskAnswerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMsgAskAnswer model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View rootView = findView(R.id.root_view);
        TextView questionTitle = findView(R.id.question_title);
        TextView msgNum = findView(R.id.msg_num);
        TextView time = findView(R.id.time);
        ImageView img = findView(R.id.img);

        // Both branches set visibility explicitly because holders are reused; without the GONE
        // branch a recycled row could keep showing an earlier item's image.
        if (model.isImgVisible()) {
            img.setVisibility(View.VISIBLE);
            GlideHelper.getRequestManager(adapter.getContext())
                    .load(model.getImg())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .into(img);
        } else {
            img.setVisibility(View.GONE);
        }

        questionTitle.setText(model.getName());
        // The count goes through String.valueOf because setText with a bare int is read as a
        // string resource id, not as text.
        msgNum.setText(String.valueOf(model.getMsgNum()));
        time.setText(model.getTime());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}
