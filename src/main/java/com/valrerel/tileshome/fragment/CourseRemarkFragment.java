/*
 * Shows a course introduction as a vertical list of images. initView splits the static
 * CourseDetailActivity.remark on commas, wraps each piece in an ItemResizeImg and hands the list
 * to a MultiTypeAdapter for display.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.CourseDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.ItemResizeImg;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程介绍
 */
public class CourseRemarkFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView1;
    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> remarkList = new ArrayList<>();

    /**
     * Only passes the call on to BaseFragment, which releases recyclerView1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {

        // The adapter keeps this same list, so changes to remarkList show up after
        // notifyDataSetChanged.
        adapter = new MultiTypeAdapter(remarkList, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        // CourseDetailActivity.remark must be non-null before this view is built, or the split
        // throws.
        recyclerView1.setAdapter(adapter);

        // The remark is a comma-separated list of images, and each piece becomes one image row.
        // For example, "a.jpg,b.jpg" gives two rows.
        String [] split = CourseDetailActivity.remark.split(",");

        // remarkList outlives the view, so without this clear a recreated view would show every
        // image twice.
        remarkList.clear();
        // split keeps empty middle pieces and drops trailing ones: "a.jpg,,b.jpg" gives three
        // pieces and "a.jpg,b.jpg," gives two.
        for (String str: split) {
            ItemResizeImg itemResizeImg = new ItemResizeImg();
            itemResizeImg.setImg(str);
            remarkList.add(itemResizeImg);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_remark;
    }
}
