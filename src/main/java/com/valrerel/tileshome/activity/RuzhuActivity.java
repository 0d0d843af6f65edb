package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import c.b_2;
import c.m;

import com.a.a.e_2;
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
    /**
     * Company entry form. Brand name, name and phone are all required, and a background image is
     * loaded from the server.
     */
    @BindView(a = R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;// toolbar中间标题
    @BindView(a = R.id.brand_name)
    ClearEditText brandName;
    @BindView(a = R.id.name)
    ClearEditText name;
    @BindView(a = R.id.phone)
    ClearEditText phone;
    @BindView(a = R.id.commit_btn)
    TextView commitBtn;
    @BindView(a = R.id.bg_img)
    ImageView bgImg;
    private Intent intent;

    private String brandNameText;
    private String phoneText;
    private String nameText;

    @Override
    protected void initView() {
        initToolbar();
    }

    private void initToolbar() {
        mTvToolbarTitle.setText("企业入驻");
        // The background image is requested as soon as the toolbar is set up, whatever happens to
        // the form.
        loadBgImage();
    }

    @OnClick(a = R.id.commit_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // All three inputs are trimmed, so spaces alone count as empty. Checks run in the
                // order brand, name, phone and stop at the first empty one.
                brandNameText = brandName.getText().toString().trim();
                phoneText = phone.getText().toString().trim();
                nameText = name.getText().toString().trim();
                if (brandNameText.equals("")) {
                    ToastUtils.showToast(context, "请输入您的品牌名称");
                    return;
                }
                if (nameText.equals("")) {
                    ToastUtils.showToast(context, "请输入您的姓名");
                    return;
                }
                // Only emptiness is checked, not the phone number's format.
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
                .companyEntry(nameText, phoneText, brandNameText)
                .a(new ApiCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(b_2<ResultDto> call, m<ResultDto> response) {
                        JsonUtils.parseResponse(response.f(), "companyEntry");
                        // The screen closes only after a 200 reply. On any other code it stays
                        // open and shows the server's message.
                        if (response.f().getCode() == 200) {
                            ToastUtils.showToast(RuzhuActivity.this.context, "信息提交成功");
                            finish();
                        } else {
                            ToastUtils.showCenterToast(RuzhuActivity.this.context, response.f().getMessage());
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
                .companyEntryImage()
                .a(new ApiCallback<ResultDto>(context,null) {
                    @Override
                    public void onSuccess(b_2<ResultDto> call, m<ResultDto> response) {
                        e_2 jsonNode = JsonUtils.parseResponse(response.f(), "companyEntryImage");
                        if (response.f().getCode() == 200) {
                            // result holds the image address passed to Glide for bgImg.
                            String result = jsonNode.w("result");
                            GlideHelper.getRequestManager(RuzhuActivity.this.context)
                                    .c(result)
                                    .a(bgImg);
                        } else {
                            ToastUtils.showCenterToast(RuzhuActivity.this.context, response.f().getMessage());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruzhu;
    }
}
