/*
 * Company-entry form. During setup it sets the toolbar title and asks the server for a background
 * image URL, which is loaded into bgImg. Tapping commit_btn trims the three inputs and checks them
 * in the order brand, name, phone, stopping with a toast at the first empty one. It then submits
 * all three. On code 200 it shows a success toast and closes; otherwise it shows the server's
 * message.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.view.ClearEditText;

/**
 * 企业入驻
 */
public class RuzhuActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;// toolbar中间标题
    @BindView(R.id.brand_name)
    ClearEditText brandName;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    private Intent intent;

    /**
     * Trimmed input values captured at each commit click and read by submitCompany.
     */
    private String brandNameText;
    private String phoneText;
    private String nameText;

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar() {
        mTvToolbarTitle.setText("企业入驻");
        // The background request starts during setup and finishes asynchronously, while the form
        // is already usable.
        loadBgImage();
    }

    @OnClick(R.id.commit_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // All three fields are read before any check, so the values submitted are the ones
                // from this click.
                brandNameText = brandName.getText().toString().trim();
                phoneText = phone.getText().toString().trim();
                nameText = name.getText().toString().trim();
                // With several fields empty, only the first failing check in this order shows a
                // toast.
                if (brandNameText.equals("")) {
                    ToastUtils.showToast(context, "请输入您的品牌名称");
                    return;
                }
                if (nameText.equals("")) {
                    ToastUtils.showToast(context, "请输入您的姓名");
                    return;
                }
                if (phoneText.equals("")) {
                    ToastUtils.showToast(context, "请输入您的联系电话");
                    return;
                }
                submitCompany();
                break;
            default:
                break;
        }
    }

    /**
     * 提交申请企业入驻
     */
    private void submitCompany() {
        ApiClient
                .getMobileApi()
                .submitCompanyEntry(nameText, phoneText, brandNameText)
                .enqueue(new ApiCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        JsonUtils.parseResult(response.body(), "companyEntry");
                        if (response.body().getCode() == 200) {
                            ToastUtils.showToast(RuzhuActivity.this.context, "信息提交成功");
                            // The screen closes without setting a result.
                            finish();
                        } else {
                            ToastUtils.showCenterToast(RuzhuActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 读取入驻背景图片
     */
    private void loadBgImage() {
        ApiClient
                .getMobileApi()
                .getCompanyEntryImage()
                .enqueue(new ApiCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // On code 200, "result" is read as a plain string and used directly as the
                        // image URL.
                        JSONObject jsonNode = JsonUtils.parseResult(response.body(), "companyEntryImage");
                        if (response.body().getCode() == 200) {
                            String result = jsonNode.getString("result");
                            // The image request is tied to this activity's context.
                            GlideHelper.getRequestManager(RuzhuActivity.this.context)
                                    .load(result)
                                    .into(bgImg);
                        } else {
                            ToastUtils.showCenterToast(RuzhuActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu;
    }
}
