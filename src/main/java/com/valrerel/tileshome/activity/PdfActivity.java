/*
 * Shows a screen whose only behaviour is a fixed toolbar title, set by initView, over the
 * activity_pdf layout.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;


    @Override
    protected void initView() {
        initTitle();

    }

    private void initTitle() {
        mTvToolbarTitle.setText("示例学堂介绍");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

}
