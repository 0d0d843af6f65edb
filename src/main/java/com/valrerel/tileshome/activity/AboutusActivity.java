/*
 * Shows an about screen whose four entries each open H5Activity with a URL fetched from the
 * server. initView sets the toolbar title and starts one asynchronous getMyAgreement request. Its
 * success callback fills the four URL fields from the "result" object of the parsed response.
 * onClick later reads those fields, so a tap before the response arrives passes whatever the field
 * holds at that moment, which starts as null.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;
    /**
     * The four URL fields are written only by the getMyAgreement callback and read only by
     * onClick. The key zhuce fills registerUrl, aboutUs fills aboutUsUrl, falv fills lawUrl and
     * yinsi fills privacyUrl.
     */
    private String registerUrl;
    private String aboutUsUrl;
    private String privacyUrl;
    private String lawUrl;

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("关于瓷砖之家");
        loadAgreements();
    }

    private void loadAgreements() {
        ApiClient.getMobileApi().getMyAgreement().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // parseResult runs before the code check. The result node is read only when the
                // body code is 200; otherwise the body message is shown as a centred toast and the
                // URL fields keep their previous values.
                JSONObject res = JsonUtils.parseResult(response.body(), "myAgreement");
                if (response.body().getCode() == 200) {
                    JSONObject urlNode = res.getJSONObject("result");
                    registerUrl = urlNode.getString("zhuce");
                    aboutUsUrl = urlNode.getString("aboutUs");
                    lawUrl = urlNode.getString("falv");
                    privacyUrl = urlNode.getString("yinsi");
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * One handler serves four views, and the view id chooses both the URL and the page title
     * passed to H5Activity.
     */
    @OnClick({R.id.yinsi_view, R.id.zhuce_view, R.id.falv_view, R.id.aboutus_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuce_view:
                H5Activity.start(context, registerUrl, "用户注册协议");
                break;
            case R.id.falv_view:
                H5Activity.start(context, lawUrl, "法律声明");
                break;
            case R.id.yinsi_view:
                H5Activity.start(context, privacyUrl, "隐私条款");
                break;
            case R.id.aboutus_view:
                H5Activity.start(context, aboutUsUrl, "关于我们");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }
}
