/*
 * Verification-code step of a reset flow. The "flag" extra chooses the text: 1 says the code went
 * to the phone, any other value says it went to email and shows an email tip. One EditText takes
 * the code and mirrors each character into six boxes, while a 60-second countdown starts at once
 * on the resend button. send_btn asks for a new code and restarts the countdown. next_btn checks
 * the code with the server. A confirmed code sends phone, flag and code to ForgetPwdActivity2 and
 * closes this screen.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.CountDownButton;

public class ForgetPwdActivity1 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.msg_textview)
    TextView msgTextView;
    @BindView(R.id.email_tip)
    TextView emailTip;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6})
    TextView[] textViews;

    private String phoneNumber, verifyCode;
    /**
     * Reassigned with a new timer after each successful resend.
     */
    private CountDownButton countDownButtonTimer = null;
    /**
     * 1 selects the phone wording; the value is also forwarded unchanged to ForgetPwdActivity2.
     */
    private int flagType;
    /**
     * Set before checkVerifyCode and cleared on every path that keeps this screen open, so only
     * one check runs at a time.
     */
    private boolean isRequesting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        // Focus plus an always-visible soft keyboard lets the user type the code straight away.
        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The "phone" extra is shown on screen and used for both the check and the resend request.
        phoneNumber = getIntent().getStringExtra("phone");
        flagType = getIntent().getExtras().getInt("flag");
        if (flagType == 1) {
            msgTextView.setText("我们已经发送了验证码到您的手机");
            emailTip.setVisibility(View.GONE);
        } else {
            msgTextView.setText("我们已经发送了验证码到您的邮箱");
            emailTip.setVisibility(View.VISIBLE);
        }
        phone.setText(phoneNumber);
        mTvToolbarTitle.setText("填写验证码");
        countDownButtonTimer = new CountDownButton(60000, 1000, sendBtn, "#ADADAD", "#3D79FD", "重新获取");
        countDownButtonTimer.start();

        inputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Shows each typed character in its own box
            @Override
            public void afterTextChanged(Editable s) {
                // Six empty slots are rebuilt on each change, so deleted characters vanish from
                // their boxes. For example, "123" fills boxes one to three and clears four to six.
                String tempValue[] = {"", "", "", "", "", ""};
                String strNum = s.toString();
                // Both branches write all six boxes; with empty text every box is cleared.
                if (strNum.length() > 0) {
                    for (int i = 0; i < strNum.length(); i++) {
                        tempValue[i] = String.valueOf(strNum.charAt(i));
                    }
                    for (int i = 0; i < 6; i++) {
                        textViews[i].setText(tempValue[i]);
                    }
                } else {
                    for (int i = 0; i < 6; i++) {
                        textViews[i].setText(tempValue[i]);
                    }
                }
            }
        });
    }


    @OnClick({R.id.next_btn, R.id.send_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                resendCode();
                break;
            case R.id.next_btn:
                // Read as typed, without trimming, unlike the fields on the reset screen.
                verifyCode = inputEt.getText().toString();
                if (verifyCode.equals("")) {
                    ToastUtils.showToast(context, "请输入验证码");
                } else {
                    if (!isRequesting) {
                        isRequesting = true;
                        checkVerifyCode();
                    }
                }
                break;
        }
    }


    private void checkVerifyCode() {
        ApiClient.getMobileApi().checkCode(phoneNumber, verifyCode, 2).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                if (response.body() == null) {
                    isRequesting = false;
                    return;
                }
                // The parsed object's "result" boolean tells whether the code matched; it is read
                // only when the response code is 200.
                JSONObject object = JsonUtils.parseResult(response.body(), "checkCode");
                if (response.body().getCode() == 200) {
                    if (object.getBoolean("result")) {
                        Intent intent = new Intent(context, ForgetPwdActivity2.class);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("flag", flagType);
                        intent.putExtra("code", verifyCode);
                        // Phone, flag and the verified code go to the next step together, and
                        // finish removes this screen from the back stack.
                        startActivity(intent);
                        finish();
                    } else {
                        // A wrong code re-enables checking so the user can correct the input.
                        isRequesting = false;
                        ToastUtils.showToast(context, "验证码输入错误");
                    }
                } else {
                    isRequesting = false;
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                isRequesting = false;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }

    private void resendCode() {
        ApiClient.getMobileApi().sendMessage(phoneNumber, 2).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // A response without a body ends here with no message.
                if (response.body() == null)
                    return;
                JsonUtils.parseResult(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // A new timer restarts the 60-second countdown on sendBtn.
                    countDownButtonTimer = new CountDownButton(60000, 1000, sendBtn, "#ADADAD", "#3D79FD", "重新获取");
                    countDownButtonTimer.start();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // As with the check, a failure shows a tip only when the device is offline.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }
}
