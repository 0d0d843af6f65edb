/*
 * Binds an ItemQuestionReplyReply, the model type QuestionReplyHolder puts into its nested list.
 * It loads the avatar with the default head image as placeholder and sets the user name, content
 * and time. No click listener is attached.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemQuestionReplyReply;

import java.util.List;

public class QuestionReplyReplyHolder extends BaseHolder<ItemQuestionReplyReply> {

    public QuestionReplyReplyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemQuestionReplyReply model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView userName = findView(R.id.user_name);
        TextView content = findView(R.id.content);
        TextView time = findView(R.id.time);
        ImageView userImg = findView(R.id.user_img);

        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.drawable.default_headimg)
                .into(userImg);

        userName.setText(model.getUserName());
        content.setText(model.getContent());
        time.setText(model.getTime());
    }
}
