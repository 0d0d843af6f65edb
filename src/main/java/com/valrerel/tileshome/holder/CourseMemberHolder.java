/*
 * Binds one member-course row much like CourseHolder, but shows the episode count wrapped as 已更新…期
 * instead of a time. The cover image is loaded from the model's image source, and row taps go to
 * the adapter's shared listener.
 */
package com.valrerel.tileshome.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.model.ItemCourseMember;

import java.util.List;

/**
 *  会员课程
 */
public class CourseMemberHolder extends BaseHolder<ItemCourseMember> {
	
	public CourseMemberHolder(View itemView) {
		super(itemView);
	}
	
	@Override
	public void bind(ItemCourseMember model, int position, MultiTypeAdapter adapter, List<Integer> payloads) {
		TextView course_name = findView(R.id.course_name);
		TextView play_num = findView(R.id.play_num);
		TextView course_num = findView(R.id.course_num);
		ImageView course_img = findView(R.id.course_img);
		View root_view = findView(R.id.root_view);
		course_name.setText(model.getCourseName());
		play_num.setText(model.getPlayNum() + "次");
		course_num.setText("已更新" + model.getCourseNum() + "期");
		GlideHelper.getRequestManager(adapter.getContext())
				.load(model.getImg())
				.into(course_img);
		// Refreshed on each bind so the shared listener sees this row's current position rather
		// than one left by a previous item.
		root_view.setTag(position);
		root_view.setOnClickListener(adapter.getClickListener());
	}
}
