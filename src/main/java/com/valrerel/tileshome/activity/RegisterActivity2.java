/*
 * Last step of registration: shows the account received from the previous screen and collects a
 * user name, the password twice, an optional code in recCode and agreement consent, then sends the
 * registration request. loadAgreement runs on entry and fills agreementContent, which the
 * agreement link needs before it does anything. onClick validates the form in a fixed order and
 * only then calls register. register encodes the password and finishes the screen on a 200 result.
 */
package com.valrerel.tileshome.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.PasswordEncoder;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;

/**
 * 注册页面3
 */

public class RegisterActivity2 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.rec_code)
    EditText recCode;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    private int flag; //1--手机注册；其他--邮箱注册
    private String phoneNumber;
    private String passwordText = "";
    private String repeatPasswordText = "";
    private String recCodeText = "";
    private String userNameText;
    /**
     * Consent state toggled by agree_deal_img. It starts false, so the box must be tapped once
     * before registration is allowed.
     */
    private boolean agreed;
    /**
     * Starts empty and stays empty until loadAgreement succeeds; the empty string is what keeps
     * the agreement link inert.
     */
    private String agreementContent = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initView() {
        initContent();
    }

    private void initContent() {
        mTvToolbarTitle.setText("注册");
        phoneNumber = getIntent().getStringExtra("phone");
        // Same extras contract as RegisterActivity1: both "phone" and "flag" must be present.
        flag = getIntent().getExtras().getInt("flag");
        if (flag == 1) {
            phoneTextview.setText("手机号");
        } else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
        loadAgreement();
    }

    @OnClick({R.id.agree_deal_img, R.id.finish_btn, R.id.register_deal, R.id.agreement_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_deal_img:
                // The icon and the flag always change together, so the image matches the state
                // that is checked on submit.
                if (agreed) {
                    agreeDealImg.setImageResource(R.drawable.agree_unchecked);
                    agreed = false;
                } else {
                    agreeDealImg.setImageResource(R.drawable.agree_checked);
                    agreed = true;
                }
                break;
            case R.id.finish_btn:
                // All four inputs are read and trimmed before any check. The checks then run in
                // order, and the first failure shows its toast and stops.
                userNameText = userName.getText().toString().trim();
                passwordText = password.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();
                recCodeText = recCode.getText().toString().trim();
                if (userNameText.equals("")) {
                    ToastUtils.showToast(context, "请输入用户名");
                    return;
                }
                if (passwordText.equals("")) {
                    ToastUtils.showToast(context, "请输入密码");
                    return;
                }
                if (repeatPasswordText.equals("")) {
                    ToastUtils.showToast(context, "请输入确认密码");
                    return;
                }
                // Compared after trimming, so passwords that differ only by leading or trailing
                // spaces count as equal.
                if (!passwordText.equals(repeatPasswordText)) {
                    ToastUtils.showToast(context, "密码和确认密码不一致");
                    return;
                }
                if (!agreed) {
                    ToastUtils.showToast(context, "必须同意《用户协议及隐私政策》");
                    return;
                }
                register();
                break;
            case R.id.agreement_view:
                // A tap before the agreement loads, or after a failed load, does nothing.
                if (!agreementContent.equals("")) {
                    H5Activity.start(context, agreementContent, "用户协议及隐私政策");
                }
                break;
        }
    }

    /**
     * 启动外部浏览器
     * uri 跳转的链接
     * context
     */
    public static void openUrl(Context context, String uri) {
        // Opens uri in whatever app handles ACTION_VIEW; when no app can handle it, the problem is
        // logged under the tag "error" instead of crashing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("error", "Activity was not found for intent, " + intent.toString());
        }
    }

    private void loadAgreement() {
        ApiClient.getMobileApi().getMyAgreement().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject object = JsonUtils.parseResult(response.body(), "myAgreement");
                if (response.body().getCode() == 200) {
                    // The agreement text sits under result.zhuce in the parsed JSON; it is stored
                    // as is and later handed to H5Activity.
                    JSONObject resultParam = object.getJSONObject("result");
                    agreementContent = resultParam.getString("zhuce");
                } else {
                    ToastUtils.showCenterToast(RegisterActivity2.this.context, response.body().getMessage());
                }
            }
        });
    }

    private void register() {
        // An empty optional code is sent as null rather than as an empty string; the next submit
        // reads the field again, so the null does not persist.
        if (recCodeText.equals("")) {
            recCodeText = null;
        }
        // Only the encoded password is sent; the plain text stays in passwordText.
        ApiClient.getMobileApi().register(phoneNumber, PasswordEncoder.encode(passwordText), recCodeText, userNameText)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtils.parseResult(response.body(), "register");
                        if (response.body().getCode() == 200) {
                            ToastUtils.showToast(RegisterActivity2.this.context, "注册成功");
                            // The two earlier steps finished themselves when moving on, so back
                            // leads to whatever screen opened RegisterActivity.
                            finish();
                        } else {
                            ToastUtils.showCenterToast(RegisterActivity2.this.context, response.body().getMessage());
                        }
                    }
                });
    }
}
