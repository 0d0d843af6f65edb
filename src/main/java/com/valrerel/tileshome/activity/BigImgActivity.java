/*
 * Full-screen viewer for one image whose URL arrives as the "imgUrl" intent extra. loadImage
 * downloads the image through Glide to a local file and passes that file to a zoomable
 * SubsamplingScaleImageView. Tapping the image closes the screen.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;

import java.io.File;

/**
 * 大图预览页面
 */
public class BigImgActivity extends BaseActivity {

    @BindView(R.id.img) SubsamplingScaleImageView img;

    private Intent intent;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimg;
    }

    @Override
    protected void initView() {
        loadImage();
    }

    private void loadImage() {
        imageUrl = getIntent().getStringExtra("imgUrl");
        // download() yields a file rather than a decoded bitmap, so the view can decode the image
        // itself from a file Uri.
        GlideHelper.getRequestManager(mContext).download(imageUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                //设置缩放
                img.setImage(ImageSource.uri(Uri.fromFile(resource)),new ImageViewState(1, new PointF(0,0),0));
            }
        });
    }

    //点击图片返回上一页
    @OnClick(R.id.img) void onClick(View v) {
        // Only img is wired to this handler, so any tap on the image ends the activity.
        switch (v.getId()) {
            case R.id.img:
                finish();
                break;
        }
    }
}
