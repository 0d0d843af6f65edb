/*
 * Runs the sign-in screen. When the Intent carries logout it first clears collected activities,
 * then requests whichever of storage, camera and coarse location permissions are not yet granted,
 * and closes if any is refused. login checks the phone and password fields, encodes the password
 * with PasswordEncoder and posts both to the login API. On code 200 it saves the token and profile
 * values to the sp_user_info preferences, posts RefreshUserInfoEvent and finishes; other codes
 * show the server's message. The other two buttons open the forgotten-password and registration
 * screens.
 */
package com.valrerel.tileshome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.ActivityCollector;
import com.valrerel.tileshome.event.RefreshUserInfoEvent;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppUtils;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LogUtils;
import com.valrerel.tileshome.util.PasswordEncoder;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_name)
    ClearEditText loginName;
    @BindView(R.id.login_password)
    ClearEditText loginPassword;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.login_btn)
    LinearLayout loginBtn;
    @BindView(R.id.register_btn)
    TextView registerBtn;

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Only when started with logout set to true does ActivityCollector.clearAll run; a normal
        // launch skips it.
        if (getIntent().getBooleanExtra("logout", false)) {
            ActivityCollector.clearAll();
        }
        checkPermissions();
        // Request code 1 here must match the case in onRequestPermissionsResult.
        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        } else {
            onPermissionsGranted();
        }
    }

    /**
     * One handler for all three buttons; only login_btn keeps the user on this screen, the other
     * two start new activities.
     */
    @OnClick({R.id.forget_pwd_btn, R.id.login_btn, R.id.register_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_btn:
                intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.register_btn:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilt by each checkPermissions call; holds only the permissions still denied, in the order
     * storage, camera, location.
     */
    private List<String> permissionsToRequest;

    private void checkPermissions() {
        permissionsToRequest = new ArrayList<>();
        // Each permission is added only if it is not already granted, so an empty list means there
        // is nothing to ask for.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults is shown as an unknown error, and the activity stays open.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        // One denial is enough: the user is told the permissions are required and
                        // the screen closes without checking the rest.
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showToast(this, "您必须同意所需权限才能使用本应用");
                            finish();
                            return;
                        }
                    }
                    // Granted!
                    onPermissionsGranted();
                } else {
                    ToastUtils.showToast(this, "发生未知错误");
                }
                break;
            default:
                break;
        }
    }

    private void onPermissionsGranted() {

    }

    private void login() {
        final String phone = AppUtils.getTrimmedText(loginName);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入已注册的手机号码");
            return;
        }

        // Accepted if either the mobile or the fixed-line check passes; the same string is then
        // sent as the login name.
        if (!PhoneUtil.isMobile(phone) && !PhoneUtil.isFixedLine(phone)) {
            ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }

        String loginPwd = AppUtils.getTrimmedText(loginPassword);
        if (TextUtils.isEmpty(loginPwd)) {
            ToastUtils.showToast(this, "请输入登录密码");
            return;
        }
        // The API receives this encoded value, not the password as typed.
        final String password = PasswordEncoder.encode(loginPwd);

        DialogUtils.showLoading(this);
        ApiClient.getMobileApi().login(phone, password).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject json = JsonUtils.parseResult(response.body(), "login");
                // The result object is read only when the code is 200; other codes show the server
                // message and keep the screen open.
                if (response.body().getCode() == 200) {
                    JSONObject result = json.getJSONObject("result");

                    ToastUtils.showToast(context, "登录成功");
                    // The logged-in flag is written before the token and profile values.
                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_had_login", true);
                    //token等信息登陆后本地保存
                    String token = result.getString("token");
                    String mobile = result.getString("mobile");
                    String nickName = result.getString("nickName");
                    String logo = result.getString("logo");
                    String recCode = result.getString("recCode");
                    // id must be present, because assigning the boxed getInteger result to an int
                    // requires a non-null value.
                    int id = result.getInteger("id");

                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_user_token", token);
                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_user_phone", mobile);
                    // Null nick name, rec code and logo are stored as empty strings so later reads
                    // get a string.
                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_user_nick", nickName == null ? "" : nickName);
                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_user_reccode", recCode == null ? "" : recCode);
                    SpUtils.put(LoginActivity.this, "sp_user_info", "key_user_logo", logo == null ? "" : logo);
                    SpUtils.put(LoginActivity.this.context, "sp_user_info", "key_user_id", id);
                    SpUtils.put(LoginActivity.this.context, "sp_user_info", "key_had_login", true);
                    LogUtils.debug(tag, "token saved");


                    // RefreshUserInfoEvent is posted before this screen closes, so subscribers can
                    // react to the sign-in.
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    finish();
                } else {
                    // Any code other than 200 leaves the saved preferences untouched.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
