/*
 * Handles the first step of a password change: it shows the account a code was sent to, takes the
 * code the user types and checks it with the server. A 60-second countdown on the resend button
 * starts when the screen opens and starts again after each successful resend. Text typed into
 * inputEt is mirrored one character per box across six text views. When the server accepts the
 * code, the account and flag go to ChangePwdActivity1 and this screen finishes. isSubmitting stops
 * a second check from starting while one is pending.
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

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.CountDownButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdActivity extends BaseActivity {

    // 填写验证码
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
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;

    // 输入的验证码
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6})
    TextView[] textViews;




    /**
     * Shown on screen and sent with both requests. It is always read from the "phone" extra, even
     * when flag marks an email account.
     */
    private String account;
    private String code;
    private int flag; // 1：手机号，其他：邮箱
    /**
     * True while a checkCode request is in flight. Every failing path in its callback resets it so
     * the user can retry, while the success path leaves it set because the screen finishes.
     */
    private boolean isSubmitting;

    /**
     * Replaced by a new countdown after each successful resend.
     */
    private CountDownButton countDownTimer = null;


    /**
     * 初始化方法
     */
    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }

    /**
     * 初始化UI
     */
    private void initViews(){
        inputEt.setFocusable(true);
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();
        // Keeps the soft keyboard showing so that typing goes straight into inputEt.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        account = getIntent().getStringExtra("phone");
        // getExtras() is called directly, so the starting intent must carry extras. A missing flag
        // reads as 0, which is handled as email.
        flag = getIntent().getExtras().getInt("flag");
        if (flag == 1){
            msgTextView.setText("我们已经发送了验证码到您的手机");
            emailTip.setVisibility(View.GONE);
        }else {
            msgTextView.setText("我们已经发送了验证码到您的邮箱");
            emailTip.setVisibility(View.VISIBLE);
        }
        phone.setText(account);


        mTvToolbarTitle.setText("填写验证码");

        // Runs for 60000 ms, ticking every 1000 ms on sendBtn with the given colours and resend
        // label. It starts as soon as the screen opens.
        countDownTimer = new CountDownButton(60 * 1000, 1000, sendBtn, "#ADADAD", "#3D79FD", "重新获取");
        countDownTimer.start();

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starts from six empty strings so that boxes beyond the typed length are cleared.
                // Typing "1234" fills boxes 1 to 4 and blanks boxes 5 and 6.
                String[] strs = new String[]{"", "", "", "", "", ""};
                String text = s.toString();
                if (text.length() > 0) {
                    for (int i = 0; i < text.length(); i++) {
                        strs[i] = String.valueOf(text.charAt(i));
                    }
                }

                for (int i = 0; i < 6; i++) {
                    textViews[i].setText(strs[i]);
                }


            }
        });
    }


    /**
     * 点击事件：发送或校验验证码
     */
    @OnClick({ R.id.send_btn, R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                sendCode();
                break;
            case R.id.next_btn:
                code = inputEt.getText().toString();
                if (code.equals("")){
                    ToastUtils.showToast(context,"请输入验证码");
                }else {
                    // Taps are ignored while a check is pending, so only one request runs at a
                    // time.
                    if (!isSubmitting) {
                        isSubmitting = true;
                        checkCode();
                    }
                }
                break;
        }
    }

    /**
     * 校验验证码接口
     */
    private void checkCode(){
        Call<ResultDto> call = ApiClient.getMobileApi().checkCode(account, code, 2);
        call.enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // An empty body only re-enables submitting and shows no message.
                if (response.body() == null){
                    isSubmitting = false;
                    return;
                }
                JSONObject object = JsonUtils.parseResult(response.body(), "checkCode");
                // Code 200 with a true result means the code was accepted.
                if (response.body().getCode() == 200){
                    if (object.getBoolean("result")){
                        Intent intent = new Intent(context,ChangePwdActivity1.class);
                        intent.putExtra("phone",account);
                        intent.putExtra("flag",flag);
                        startActivity(intent);
                        // Finishing here removes this screen, so going back from the next screen
                        // skips the code step.
                        finish();
                    }else {
                        isSubmitting = false;
                        ToastUtils.showToast(context,"验证码输入错误");
                    }
                }else {
                    isSubmitting = false;
                    ToastUtils.showCenterToast(context,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                isSubmitting = false;
                // On failure, a tip appears only if the device has no network. Any other failure
                // is silent apart from re-enabling submit.
                if (!NetworkUtils.isNetworkAvailable(context)){
                    DialogUtils.showTipOnce(context,"请检查网络连接");
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode(){
        Call<ResultDto> call = ApiClient.getMobileApi().sendMessage(account, 2);
        call.enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                if (response.body() == null){
                    return;
                }
                JsonUtils.parseResult(response.body(), "sendCode");
                // Only a successful send starts a new 60-second countdown. Otherwise the server's
                // message is shown.
                if (response.body().getCode() == 200){
                    countDownTimer = new CountDownButton(60 * 1000, 1000, sendBtn, "#ADADAD", "#3D79FD", "重新获取");
                    countDownTimer.start();
                }else {
                    ToastUtils.showCenterToast(context,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                if (!NetworkUtils.isNetworkAvailable(context)){
                    DialogUtils.showTipOnce(context,"请检查网络连接");
                }
            }
        });
    }

    // 离开页面时停止倒计时，不再持有已销毁页面的按钮
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
