/*
 * Binds one question-and-reply row: the user avatar with a default head-image placeholder, the
 * user name, question, reply status text and color, time, teacher name and reply content. The
 * reply block shows only when the bean reports a reply, and the row registers no clicks.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemTeacherReply;

import java.util.List;

public class TeacherReplyHolder extends BaseHolder<ItemTeacherReply> {

    public TeacherReplyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTeacherReply bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView user_name = findView(R.id.user_name);
        TextView question_content = findView(R.id.question_content);
        TextView reply_status = findView(R.id.reply_status);
        TextView time = findView(R.id.time);
        TextView teacher_name = findView(R.id.teacher_name);
        TextView reply_content = findView(R.id.reply_content);
        ImageView user_img = findView(R.id.user_img);
        View reply_view = findView(R.id.reply_view);
        GlideHelper.getRequestManager(adapter.getContext())
                .load(bean.getImg())
                .placeholder(R.drawable.default_headimg)
                .into(user_img);
        user_name.setText(bean.getUserName());
        question_content.setText(bean.getQuestionContent());
        reply_status.setText(bean.getReplyStatus());
        // setTextColor takes a color value, not a resource id, so the bean must hold an already
        // resolved color.
        reply_status.setTextColor(bean.getReplyStatusColor());
        time.setText(bean.getTime());
        teacher_name.setText(bean.getTeacherName());
        reply_content.setText(bean.getReplyContent());
        // GONE removes the reply block's space when there is no reply. The reply texts above are
        // filled either way.
        reply_view.setVisibility(bean.isReply()?View.VISIBLE:View.GONE);
    }
}
