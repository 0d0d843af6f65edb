/*
 * Shows one merchant-join entry passed in from the list screen and lets the user dial its contact
 * number. initViews reads the ItemZhaoshang extra and fills the banner, name, price and shop count
 * from it. It then downloads the large detail image to a file for the zoomable view and requests
 * brand details by the entry's brandId. The brand call fills the remaining text views, and the
 * dial button uses the mobile number carried in the same extra.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemZhaoshang;
import com.valrerel.tileshome.model.ResultDto;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZhaoshangDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.join_price)
    TextView joinPrice;
    @BindView(R.id.shop_num)
    TextView shopNum;
    @BindView(R.id.link_btn)
    TextView linkBtn;
    @BindView(R.id.brand_name1)
    TextView brandName1;
    @BindView(R.id.register_time)
    TextView registerTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.detail_img)
    SubsamplingScaleImageView detailImg;

    /**
     * Set from the intent in initViews and read by the brand request and the dial button; a
     * missing extra leaves it null, and its first use then throws.
     */
    private ItemZhaoshang zhaoshang;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhaoshang_detail;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("品牌招商");
        zhaoshang = (ItemZhaoshang) getIntent().getSerializableExtra("zhaoshangInfo");
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // The banner waits 3500 ms between auto-played pages.
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);
        List<String> images = new ArrayList<>();
        // The banner holds a single image, which is the entry's list image.
        images.add(zhaoshang.getImage());
        banner.setImages(images);
        banner.start();
        brandName.setText(zhaoshang.getName());
        joinPrice.setText("投资费用: " + zhaoshang.getPrice());
        shopNum.setText(zhaoshang.getShopNum());
        // The detail image is downloaded to a file rather than decoded into a bitmap, because the
        // scale view loads it from a file URI and can tile large images.
        GlideHelper.getRequestManager(context)
                .download(zhaoshang.getDetailImage())
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // Opens at scale 1 centred on source point (0,0), so the top-left of the
                        // image is shown first.
                        detailImg.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                new ImageViewState(1f, new PointF(0, 0), 0));
                    }
                });
        loadBrandDetail();
    }

    private void loadBrandDetail() {
        // brandId is sent as a string; for example, 42 becomes "42".
        ApiClient.getMobileApi().getBrandDetail(String.valueOf(zhaoshang.getBrandId())).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "brandDetail");
                // Only code 200 fills the brand fields; other codes show the server message as a
                // centred toast.
                if (response.body().getCode() == 200) {
                    JSONObject result = jsonNode.getJSONObject("result");
                    brandName1.setText(result.getString("brandName"));
                    registerTime.setText(result.getString("foundingTime"));
                    address.setText(result.getString("companyAddress"));
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.link_btn})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.link_btn) {
            String phone = zhaoshang.getMobile();
            // A null or empty number shows a toast instead of opening the dialer.
            if (phone == null || phone.equals("")) {
                ToastUtils.showToast(context, "未能获取联系电话");
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);// 跳转到拨号界面
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }
}
