/*
 * Second step of a password reset: shows the account (a phone number or an email) and the code
 * verified on the previous screen, collects a new password twice, checks it locally and sends it
 * to the reset API. initView fills the screen from the launching Intent. A click on the finish
 * button reads the fields and checks them, and only when every check passes does it call submit.
 * The callback from submit closes the activity on success.
 */
package com.valrerel.tileshome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.PasswordEncoder;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;

public class ForgetPwdActivity2 extends BaseActivity {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.rec_code)
    EditText recCode;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    /**
     * These hold the trimmed field text from the latest finish click, and submit reads
     * inputPassword from here, so submit must run after onClick has filled it.
     */
    private String inputPassword = "";
    private String inputRepeatPassword = "";
    private String inputRecCode = "";
    private String phoneNumber;
    private String verifyCode;//上一步校验过的验证码
    private int sendType;//发送内容类型：1-手机号；其他-邮箱
    private boolean agreed;
    @BindView(R.id.rec_code_view)
    LinearLayout recCodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        mTvToolbarTitle.setText("设置密码");
        // The code entry row and the agreement row are part of the layout but are hidden on this
        // screen.
        recCodeView.setVisibility(View.GONE);
        registerDeal.setVisibility(View.GONE);
        phoneNumber = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("code");
        // Bundle.getInt returns 0 when the flag key is absent, so a missing flag shows the email
        // label; only 1 shows the phone label.
        sendType = getIntent().getExtras().getInt("flag");
        if(sendType == 1){
            phoneTextview.setText("手机号");
        }else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }

    @OnClick({R.id.finish_btn})
    void onClick(View v) {
        if (v.getId() == R.id.finish_btn) {
            // The checks run in a fixed order and stop at the first failure: empty password, empty
            // repeat, mismatch, then format. Example: "abc123 " and "abc124" trim to different
            // strings, so the mismatch toast shows and no request is sent.
            inputPassword = password.getText().toString().trim();
            inputRepeatPassword = repeatPassword.getText().toString().trim();
            inputRecCode = recCode.getText().toString().trim();
            //输入校验
            if (inputPassword.equals("")) {
                ToastUtils.showToast(context, "请输入密码");
                return;
            } else if (inputRepeatPassword.equals("")) {
                ToastUtils.showToast(context, "请输入确认密码");
                return;
            } else if (!inputPassword.equals(inputRepeatPassword)) {
                ToastUtils.showToast(context, "密码和确认密码不一致");
                return;
            }else if (!PhoneUtil.isValidPassword(inputPassword)) {
                ToastUtils.showToast(context, "密码格式不正确");
                return;
            }
            submit();
        }
    }

    private void submit() {
        // Sends the stored account and verified code with the encoded new password rather than the
        // raw text; the call is queued asynchronously and its result arrives in the callback
        // below.
        ApiClient.getMobileApi().forgetPassword(phoneNumber, PasswordEncoder.encode(inputPassword), verifyCode, 2).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "forgetPassword");
                // A body code of 200 counts as success and closes this screen; any other code
                // keeps the user here and shows the server message centered.
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "密码修改成功");
                    finish();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

}
