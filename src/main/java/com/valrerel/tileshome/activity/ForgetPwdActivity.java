/*
 * Resets a password with an SMS verification code on one screen. The send_code tap checks the
 * phone number, then requests a code, and the isSending flag allows only one request at a time. On
 * code 200 a 60-second countdown runs on the button. The next_btn tap checks each field in order
 * and stops at the first failure with a toast. Once all checks pass, it submits the phone, encoded
 * password and code, and closes on success. The toolbar title can come from the "title" extra.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppUtils;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.PasswordEncoder;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.ClearEditText;
import com.valrerel.tileshome.view.CountDownButton;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.check_code)
    ClearEditText checkCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;

    /**
     * Set before a send and cleared in each callback path of sendVerifyCode, so taps during a
     * pending request do nothing.
     */
    private boolean isSending;
    private Intent intent;
    private String phoneNumber;
    /**
     * Filled by the next_btn branch just before resetPassword reads them.
     */
    private String newPassword, confirmPassword, verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar() {
        // Falls back to the "forgot password" title when the caller passes no "title" extra.
        String title = getIntent().getStringExtra("title");
        if (title == null)
            title = "忘记密码";
        mTvToolbarTitle.setText(title);
    }

    @OnClick({R.id.send_code, R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // Trimming makes input of only spaces count as empty.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtils.showToast(context, "请输入手机号码");
                    return;
                }
                if (!PhoneUtil.isMobile(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                // A tap while a code request is pending passes validation but sends nothing.
                if (!isSending) {
                    isSending = true;
                    sendVerifyCode();
                }
                break;
            case R.id.next_btn:
                phoneNumber = phone.getText().toString().trim();
                newPassword = AppUtils.getTrimmedText(password);
                confirmPassword = AppUtils.getTrimmedText(repeatPassword);
                verifyCode = AppUtils.getTrimmedText(checkCode);
                if (phoneNumber.equals("")) {
                    ToastUtils.showToast(context, "请输入手机号码");
                    return;
                }

                if (!PhoneUtil.isMobile(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }

                // Checks run in a fixed order: phone present, phone format, code, password,
                // confirmation, then match. Only the first failure is reported, and nothing is
                // sent until all pass.
                if (AppUtils.getTrimmedText(checkCode).isEmpty()) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                if (AppUtils.getTrimmedText(password).isEmpty()) {
                    ToastUtils.showToast(context, "请输入密码");
                    return;
                }
                if (AppUtils.getTrimmedText(repeatPassword).isEmpty()) {
                    ToastUtils.showToast(context, "请输入确认密码");
                    return;
                }
                // An exact, case-sensitive comparison of the two password fields as read above.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.showToast(context, "两次密码输入不一致");
                    return;
                }
                resetPassword();
                break;
        }
    }

    private void sendVerifyCode() {
        // The same 2 is passed to forgetPassword below.
        ApiClient.getMobileApi().sendMessage(phoneNumber, 2).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // Retrofit leaves the body null for non-2xx responses; that case only re-enables
                // sending, with no message.
                if (response.body() == null) {
                    isSending = false;
                    return;
                }
                JsonUtils.parseResult(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // 60000 ms with 1000 ms ticks gives a 60-second countdown on sendCode, after
                    // which it shows the "get again" text.
                    CountDownButton countDownButtonTimer = new CountDownButton(60000, 1000, sendCode, "#ffffff", "#ffffff", "重新获取");
                    countDownButtonTimer.start();
                } else {
                    // A non-200 code shows the server's own message, centered.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
                isSending = false;
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                isSending = false;
                // The tip appears only when the device is offline; other failures pass without a
                // message.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    DialogUtils.showTipOnce(context, "请检查网络连接");
                }
            }
        });
    }


    private void resetPassword() {
        DialogUtils.showLoading(context);
        // The password goes through PasswordEncoder before it is sent. The code from the
        // check_code field and the same 2 used for sending are passed along with it.
        ApiClient.getMobileApi().forgetPassword(phoneNumber, PasswordEncoder.encode(newPassword), verifyCode, 2).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "forgetPassword");
                // Only code 200 closes the screen; otherwise the user stays here with the server's
                // message.
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(ForgetPwdActivity.this.context, "密码修改成功");
                    finish();
                } else {
                    ToastUtils.showCenterToast(ForgetPwdActivity.this.context, response.body().getMessage());
                }
            }
        });
    }


}
