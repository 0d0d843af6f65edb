/*
 * Binds an ItemQuestionReply. It fills in the avatar, user name, content and time, and tags the
 * reply button with the position for the outer adapter's click listener. A nested vertical list
 * shows the replies to this reply. That nested list is backed by the holder's own replies list,
 * which is refilled on every bind.
 */
package com.valrerel.tileshome.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemQuestionReply;
import com.valrerel.tileshome.model.ItemQuestionReplyReply;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyHolder extends BaseHolder<ItemQuestionReply> {

    public QuestionReplyHolder(View itemView) {
        super(itemView);
    }

    /**
     * Owned by this holder and handed to the nested adapter. It is cleared and refilled on every
     * bind, so it holds the replies of the item last bound to this row.
     */
    List<Visitable> replies = new ArrayList<>();

    @Override
    public void bind(ItemQuestionReply model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView userName = findView(R.id.user_name);
        TextView content = findView(R.id.content);
        TextView time = findView(R.id.time);
        ImageView userImg = findView(R.id.user_img);
        View replyBtn = findView(R.id.reply_btn);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .placeholder(R.drawable.default_headimg)
                .into(userImg);

        userName.setText(model.getUserName());
        content.setText(model.getContent());
        time.setText(model.getTime());
        replyBtn.setTag(position);
        replyBtn.setOnClickListener(adapter.getClickListener());

        // A new adapter and a new layout manager are created and set on every bind, replacing the
        // previous ones on the nested RecyclerView.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(replies, adapter.getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.getContext());
        List<ItemQuestionReplyReply> replyList = model.getReplyList();

        replies.clear();
        // addAll throws a NullPointerException when given null, so getReplyList must return at
        // least an empty list.
        replies.addAll(replyList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(multiTypeAdapter);
    }
}
