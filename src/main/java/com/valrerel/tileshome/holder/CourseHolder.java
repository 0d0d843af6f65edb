/*
 * Binds one course row: the name, the play count with a 次 suffix, the time text and a cover image
 * loaded through GlideHelper. Taps on the whole row are sent to the adapter's shared click
 * listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemCourse;

import java.util.List;

/**
 *  课程
 */
public class CourseHolder extends BaseHolder<ItemCourse> {

    public CourseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemCourse model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
        TextView course_name = findView(R.id.course_name);
        TextView play_num = findView(R.id.play_num);
        TextView time = findView(R.id.time);
        ImageView course_img = findView(R.id.course_img);
        View root_view = findView(R.id.root_view);

        course_name.setText(model.getCourseName());
        play_num.setText(model.getPlayNum() + "次");
        time.setText(model.getTime());
        GlideHelper.getRequestManager(adapter.getContext())
                .load(model.getImg())
                .into(course_img);
        // Set on every bind because the tag is the only per-row data that reaches the shared
        // listener, which in HomeHeaderHolder's case casts it back to an int index; a recycled
        // view would otherwise carry its old position.
        root_view.setTag(position);
        root_view.setOnClickListener(adapter.getClickListener());
    }
}
