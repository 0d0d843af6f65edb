/*
 * Second step of registration: shows the phone number passed in, takes the typed code, checks it
 * with the server and, when it matches, opens RegisterActivity2 with the same phone and flag.
 * inputEt holds the typed code, and a TextWatcher mirrors it one character per box into six text
 * views. The send button runs a CountDownButton that starts on entry and restarts after each
 * successful resend. The requesting flag keeps check requests from overlapping; resends have no
 * such guard.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.CountDownButton;

/**
 * 注册页面2
 */

public class RegisterActivity1 extends BaseActivity {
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
    TextView textViews[];
    private String phoneNumber;
    private String verifyCode;
    private CountDownButton countDown = null;
    /**
     * Copied from the "flag" extra: 1 selects the phone wording and hides emailTip, and any other
     * value selects the mail wording. It is forwarded unchanged to RegisterActivity2.
     */
    private int verifyFlag;
    /**
     * Guards checkCode: set in onClick and cleared on every response and failure path, including
     * the matching-code path.
     */
    private boolean requesting;
    private boolean codeChecked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    @Override
    protected void initView() {
        initContent();
    }

    private void initContent() {
        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();//获取焦点
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹出输入法
        phoneNumber = getIntent().getStringExtra("phone");
        // getExtras() is read without a null check, so this screen must be started with extras, as
        // RegisterActivity does.
        verifyFlag = getIntent().getExtras().getInt("flag");
        if (verifyFlag == 1) {
            msgTextView.setText("我们已经发送了验证码到您的手机");
            emailTip.setVisibility(View.GONE);
        } else {
            msgTextView.setText("我们已经发送了验证码到您的邮箱");
            emailTip.setVisibility(View.VISIBLE);
        }

        phone.setText(phoneNumber);
        mTvToolbarTitle.setText("填写验证码");
        // Started on entry because the previous screen opens this one only after a code was sent
        // successfully.
        countDown = new CountDownButton(60000, 1000,
                sendBtn,
                "#ADADAD", "#3D79FD", "重新获取");
        countDown.start();
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The array is rebuilt on every change, so boxes past the current length are reset
                // to empty. For input "123" the boxes read 1, 2, 3 and the last three are blank;
                // deleting the 3 then blanks the third box.
                String[] digitArr = {"", "", "", "", "", ""};
                String code = s.toString();
                if (code.length() > 0) {
                    for (int i = 0; i < code.length(); i++) {
                        digitArr[i] = String.valueOf(code.charAt(i));
                    }
                }
                for (int i = 0; i < 6; i++) {
                    textViews[i].setText(digitArr[i]);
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
                // Not trimmed, unlike the phone input on the previous screen; only a completely
                // empty string is rejected here.
                verifyCode = inputEt.getText().toString();
                if (verifyCode.equals("")) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                if (!requesting) {
                    requesting = true;
                    checkCode();
                }
                break;
        }
    }

    private void checkCode() {
        ApiClient.getMobileApi().checkCode(phoneNumber, verifyCode, 1).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                if (response.body() == null) {
                    requesting = false;
                    return;
                }
                JSONObject object = JsonUtils.parseResult(response.body(), "checkCode");
                if (response.body().getCode() == 200) {
                    // Code 200 alone does not decide the outcome. object.getBoolean("result") chooses
                    // between moving on and the mismatch toast.
                    if (object.getBoolean("result")) {
                        Intent intent = new Intent(context, RegisterActivity2.class);
                        intent.putExtra("phone", phoneNumber);
                        // The flag read on entry is forwarded so the next screen labels the
                        // account as phone or mail.
                        intent.putExtra("flag", verifyFlag);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(context, "验证码输入错误");
                    }
                    // Cleared after both outcomes; on a match the screen is already finishing.
                    requesting = false;
                } else {
                    requesting = false;
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                requesting = false;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }

    private void resendCode() {
        ApiClient.getMobileApi().sendMessage(phoneNumber, 1).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // A null response.body() is dropped silently, because there is no in-flight flag to
                // clear.
                if (response.body() == null) {
                    return;
                }
                JsonUtils.parseResult(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // A new CountDownButton replaces the field and restarts the countdown on
                    // sendBtn after each successful resend.
                    countDown = new CountDownButton(60000, 1000,
                            sendBtn,
                            "#ADADAD", "#3D79FD", "重新获取");
                    countDown.start();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // On failure only the no-network tip can appear; there is no state to reset.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }
}
