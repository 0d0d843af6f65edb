/*
 * Shows a customer-contact screen with a toolbar title on the activity_aboutus layout; the
 * toolbar's left icon closes it.
 */
package com.valrerel.tileshome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

public class LinkCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar() {
        mTvToolbarTitle.setText("联系客服");
    }

    /**
     * The binding sends clicks on iv_toolbar_left here, and finishing returns to the previous
     * screen.
     */
    @OnClick({R.id.iv_toolbar_left})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

}
