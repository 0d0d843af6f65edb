/*
 * Binds one ItemTeacher row: the image, title, solved count and time. The whole row is clickable
 * through the adapter's shared listener, tagged with its position.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemTeacher;

import java.util.List;

public class TeacherHolder extends BaseHolder<ItemTeacher> {

    public TeacherHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemTeacher bean, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        View root_view = findView(R.id.root_view);
        TextView title = findView(R.id.title);
        TextView solved_num = findView(R.id.solved_num);
        TextView time = findView(R.id.time);
        ImageView img = findView(R.id.img);

        GlideHelper.getRequestManager(adapter.getContext()).load(bean.getImg()).into(img);
        title.setText(bean.getTitle());
        // String.valueOf turns the count into text. Passing an int straight to setText would treat
        // it as a string resource id instead.
        solved_num.setText(String.valueOf(bean.getSolvedNum()));
        time.setText(bean.getTime());

        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
