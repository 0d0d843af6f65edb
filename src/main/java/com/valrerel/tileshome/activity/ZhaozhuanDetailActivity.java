/*
 * Shows a single request's details from the extras of the Intent that started it: city, title and
 * content text, and an extra image view for one list position. initView runs showDetail, which
 * sets the toolbar title and fills the text views from the Intent.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

/**
 *  招专详情页面
 */


public class ZhaozhuanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.img_view)
    View img_view;

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaozhuan_detail;
    }

    @Override
    protected void initView() {
        showDetail();
    }

    private void showDetail() {
        mTvToolbarTitle.setText("需求详情");
        city.setText(getIntent().getStringExtra("city"));
        content.setText(getIntent().getStringExtra("content"));
        title.setText(getIntent().getStringExtra("title"));
        // A missing "p" extra reads as 0, so img_view becomes visible only for p equal to 1; for
        // any other value it keeps whatever visibility the layout gives it.
        if(getIntent().getIntExtra("p",0)==1){
            img_view.setVisibility(View.VISIBLE);
        }
    }

}
