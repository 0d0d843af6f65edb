/*
 * Shows one tile in full screen, using the name, price, description and image list passed as
 * extras by SelectTilesResultActivity. initViews fills the three text views and then runs the
 * image banner with the same settings as the result screen, starting it after the images are set.
 * Tapping the full_screen view closes the screen.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.util.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

/**
 * - 选择瓷砖结果 - 全屏显示
 */
public class SelectTilesResultFullScreenActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.full_screen)
    ImageView fullScreen;

    @BindView(R.id.tiles_name)
    TextView tilesName;

    @BindView(R.id.tiles_price)
    TextView tilesPrice;

    @BindView(R.id.desc)
    TextView desc;


    private Intent intent;
    private String name;
    private String price;
    private String descStr;
    /**
     * Image urls from the "imgList" extra, handed to the banner unchanged.
     */
    private ArrayList<String> imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttiles_result_fullscreen;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        // Each extra is read without a default, so an absent key sets the text from a null value.
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        descStr = getIntent().getStringExtra("descStr");

        imageUrls = getIntent().getStringArrayListExtra("imgList");

        tilesName.setText(name);
        tilesPrice.setText(price);
        desc.setText(descStr);

        /**
         * 轮播图片
         */
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);

        //设置图片集合
        banner.setImages(imageUrls);
        banner.start();
    }

    @OnClick({R.id.full_screen})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.full_screen:
                finish();
                break;
        }
    }
}
