/*
 * A free-design request form. The user picks a city through SelectCityActivity, enters area, name,
 * wanted brand and phone, and chooses a room type from a spinner. On apply, onClick reads and
 * trims each field and checks them in a fixed order, stopping at the first failure with a toast.
 * submitApply then sends all six values. The chosen city comes back through onActivityResult when
 * both the request code and the result code are 1.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.SelectCityActivity;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.PhoneUtil;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class IndexFragment3 extends BaseFragment {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.area)
    ClearEditText area;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.want_brand)
    ClearEditText wantBrand;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;

    /**
     * Reused for the city picker launch only.
     */
    Intent intent;

    /**
     * These six fields are filled by onClick just before submitApply, which reads them when it
     * builds the request.
     */
    private String cityName;
    private String areaText;
    private String userName;
    private String phoneNumber;
    private String brandText;
    private String roomType;

    private int spacingSmall;
    private int spacingLarge;

    /**
     * The spinner's data source. The spinner's selected index is mapped back through this list, so
     * its order must match what the spinner shows.
     */
    List<String> roomTypes=new ArrayList<>();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index3;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews(){
        ivToolbarLeft.setVisibility(View.GONE);
        tvToolbarTitle.setText("免费设计");

        spacingSmall = getResources().getDimensionPixelSize(R.dimen.dp_60);
        spacingLarge = getResources().getDimensionPixelSize(R.dimen.dp_120);

        // Starts as the first entry, matching the spinner's initial selection; onClick overwrites
        // it from the spinner anyway.
        roomType="一室";
        roomTypes.add("一室");
        roomTypes.add("二室");
        roomTypes.add("三室");
        roomTypes.add("四室以上");
        roomTypes.add("排屋(别墅)");
        niceSpinner.attachDataSource(roomTypes);
    }

    @OnClick({R.id.city,R.id.apply_btn})
    void onClick(View view){
        switch (view.getId()){
            case R.id.city:
                intent=new Intent(activity, SelectCityActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent,1);
                break;
            case R.id.apply_btn:
                // When the login check fails, nothing is read or validated.
                if (LoginUtils.checkLogin(activity)) {
                    cityName = city.getText().toString().trim();
                    areaText = area.getText().toString().trim();
                    userName=name.getText().toString().trim();
                    phoneNumber=phone.getText().toString().trim();
                    brandText=wantBrand.getText().toString().trim();
                    roomType=roomTypes.get(niceSpinner.getSelectedIndex());

                    // Checks run in the order city, area, name, brand, empty phone, then phone
                    // format, so at most one toast is shown for each tap.
                    if (cityName.equals("")) {
                        ToastUtils.showToast(activity, "请选择城市");
                        return;
                    }
                    if (areaText.equals("")) {
                        ToastUtils.showToast(activity, "请输入面积");
                        return;
                    }
                    if (userName.equals("")) {
                        ToastUtils.showToast(activity, "请输入您的姓名");
                        return;
                    }
                    if (brandText.equals("")) {
                        ToastUtils.showToast(activity, "请输入您的意向品牌");
                        return;
                    }
                    if (phoneNumber.equals("")) {
                        ToastUtils.showToast(activity, "请输入您的联系电话");
                        return;
                    }

                    // Reached only with a non-empty phone number, so PhoneUtil.isMobile is never
                    // asked about an empty string here.
                    if (!PhoneUtil.isMobile(phoneNumber)) {
                        ToastUtils.showToast(activity, "请输入正确的手机号码");
                        return;
                    }

                    submitApply();

                }
                break;
        }
    }

    private void submitApply(){
        // Shown before the request is enqueued and hidden in onSuccess after either branch.
        DialogUtils.showLoading(activity);
        ApiClient.getMobileApi().requestFreeDesign(cityName,areaText,roomType,userName,brandText,phoneNumber).enqueue(new ApiCallback<ResultDto>(activity,null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                // The parsed value is discarded; only the response code and message decide the
                // outcome.
                JsonUtils.parseResult(response.body(),"design");
                if (response.body().getCode()==200){
                    DialogUtils.showTip(activity, "成功提交申请,请等待我们的工作人员和您联系");
                }else{
                    ToastUtils.showCenterToast(activity,response.body().getMessage());
                }
                DialogUtils.hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only when both codes equal 1. The local variable shadows the field, and the
        // field is re-read from the TextView at submit time.
        if (requestCode==1 && resultCode==1){
            String cityName=data.getStringExtra("cityName");
            city.setText(cityName);
        }
    }
}
