/*
 * First step of registration: reads a phone number, checks it locally, asks the server to send a
 * verification code and, on a 200 result, opens RegisterActivity1 with the number and flag 1.
 * onClick validates the input and lets a request through only when the requesting flag is clear.
 * The sendVerifyCode callback either moves forward and finishes this screen, or clears the flag so
 * the user can try again.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.ClearEditText;

/**
 * 注册页面1
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.back_login)
    TextView backLogin;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;
    private Intent nextIntent;
    private String phoneNumber;
    /**
     * True while a send request is in flight. It is set in onClick before sendVerifyCode and
     * cleared on every callback path that keeps this screen open (null body, non-200, failure), so
     * repeated taps on next send at most one request.
     */
    private boolean requesting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar() {
        mTvToolbarTitle.setText(R.string.register);
    }

    @OnClick({R.id.next_btn, R.id.back_login, R.id.register_way})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_login:
                finish();
                break;
            case R.id.next_btn:
                // Trimmed, so input made only of spaces counts as empty and is caught by the first
                // check.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtils.showToast(context, "请输入手机号码");
                    return;
                }
                // The format rule belongs to PhoneUtil.isMobile; only a number that passes both
                // checks reaches the request.
                if (!PhoneUtil.isMobile(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                if (!requesting) {
                    requesting = true;
                    sendVerifyCode();
                }
                break;
        }
    }

    private void sendVerifyCode() {
        ApiClient.getMobileApi().sendMessage(phoneNumber, 1).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // A missing body clears the flag without any message, so the user can simply tap
                // again.
                if (response.body() == null) {
                    requesting = false;
                    return;
                }
                JsonUtils.parseResult(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // Flag 1 tells RegisterActivity1, and through it RegisterActivity2, that the
                    // code went to a phone. finish() removes this screen so back does not return
                    // to it.
                    nextIntent = new Intent(context, RegisterActivity1.class);
                    nextIntent.putExtra("phone", phoneNumber);
                    nextIntent.putExtra("flag", 1);
                    startActivity(nextIntent);
                    finish();
                } else {
                    requesting = false;
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // The flag is cleared on any failure, but the tip appears only when NetworkUtils
                // reports no network; other failures stay silent.
                requesting = false;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }
}
