/*
 * Handles the second step of a password change: it shows the account and asks for the current
 * password, a new one and a repeat of it. The checks in onClick stop at the first problem and show
 * a single toast for it. Only when every check passes does changePassword send both passwords,
 * each passed through PasswordEncoder.encode. A 200 response shows a success toast and closes the
 * screen.
 */
package com.valrerel.tileshome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.PasswordEncoder;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePwdActivity1 extends BaseActivity {

    // 修改密码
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
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;

    private String account;
    private String passwordText = "";
    private String newPasswordText = "";
    private String repeatPasswordText = "";
    private int flag; // 1：手机号，其他：邮箱

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd1;
    }

    private void initViews(){
        mTvToolbarTitle.setText("修改密码");

        account = getIntent().getStringExtra("phone");
        // A flag of 1 labels the account as a phone number, and any other value labels it as an
        // email address. A missing flag reads as 0.
        flag = getIntent().getExtras().getInt("flag");
        if (flag == 1){
            phoneTextview.setText("手机号");
        }else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(account);


    }

    @OnClick({R.id.finish_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                // Inputs are trimmed, so leading and trailing spaces are neither checked nor sent.
                passwordText = password.getText().toString().trim();
                newPasswordText = newPassword.getText().toString().trim();
                repeatPasswordText = repeatPassword.getText().toString().trim();
                if (passwordText.equals("")){
                    ToastUtils.showToast(context,"请输入密码");
                }else if (newPasswordText.equals("")){
                    ToastUtils.showToast(context,"请输入新密码");
                }else if (repeatPasswordText.equals("")){
                    ToastUtils.showToast(context,"请输入确认密码");
                }else if (!newPasswordText.equals(repeatPasswordText)){
                    ToastUtils.showToast(context,"密码和确认密码不一致");
                } else if(!PhoneUtil.isValidPassword(newPasswordText)){
                    ToastUtils.showToast(context,"密码格式不正确");
                }else {
                    changePassword();
                }
                break;
        }

    }

    private void changePassword() {
        // Only the old and new passwords go in this request; the account shown on screen is not
        // sent.
        Call<ResultDto> call = ApiClient.getMobileApi().updatePassword(PasswordEncoder.encode(passwordText), PasswordEncoder.encode(newPasswordText));
        // Only onSuccess is overridden here, so failure handling is left to ApiCallback.
        call.enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "changePassword");
                // Code 200 means success. ChangePwdActivity already finished itself, so this returns
                // to the screen before it.
                if (response.body().getCode() == 200){
                    ToastUtils.showToast(context,"修改成功");
                    finish();
                }else {
                    ToastUtils.showCenterToast(context,response.body().getMessage());
                }
            }
        });
    }
}
