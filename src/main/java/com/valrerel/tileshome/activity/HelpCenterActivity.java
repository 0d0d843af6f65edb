/*
 * Help screen whose only behavior is setting the toolbar title and closing when the left toolbar
 * icon is clicked.
 */
package com.valrerel.tileshome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar(){
        mTvToolbarTitle.setText("帮助中心");
    }

    @OnClick({R.id.iv_toolbar_left})
    void onClick(View view){
        // onClick is bound only to iv_toolbar_left, so this check passes for each click routed
        // here.
        if (view.getId() == R.id.iv_toolbar_left) {
            finish();
        }
    }
}
