/*
 * Shows teacher introduction images in a vertical list. The "imgs" intent extra is split on
 * commas, and each part becomes one resize-image item for the shared MultiTypeAdapter.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemResizeImg;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师介绍
 */
public class TeacherIntroduceActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView1;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backs the adapter and is filled once in loadTeacherIntro.
     */
    private List<Visitable> items = new ArrayList<>();

    private Intent launchIntent;


    @Override
    protected void initView() {
        loadTeacherIntro();
    }


    private void loadTeacherIntro(){
        mTvToolbarTitle.setText("名师简介");
        adapter = new MultiTypeAdapter(items,context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

        String imgs = getIntent().getStringExtra("imgs");
        // "a,b" yields two items; an empty string yields one item with an empty URL, and
        // String.split drops trailing empty parts.
        String[] imgUrls = imgs.split(",");
        for(String url : imgUrls){
            ItemResizeImg item = new ItemResizeImg();
            item.setImg(url);
            items.add(item);
        }

        // The adapter was attached before the items were added, so it must be told the data
        // changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

}
