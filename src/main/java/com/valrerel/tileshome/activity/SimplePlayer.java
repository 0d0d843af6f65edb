/*
 * Plays one video whose URL, cover image and title arrive as intent extras, and reports a play to
 * the server when a nonzero videoId extra is present. onCreate sets up the player and starts
 * playback, then sends the count request. The lifecycle overrides pass pause and resume on to the
 * player, and onDestroy releases every video and the orientation listener. The fullscreen button
 * and the back key both go through the shared OrientationUtils, so leaving the screen first undoes
 * a rotation.
 */
package com.valrerel.tileshome.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;

/**
 * 视频播放页
 */

public class SimplePlayer extends AppCompatActivity {

    /**
     * Bound in initPlayer; the lifecycle methods below assume it is already set.
     */
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Created in initPlayer from this activity and the player; the fullscreen click, onBackPressed
     * and onDestroy all use it.
     */
    OrientationUtils orientationUtils;

    private String imgUrl;
    private String title;
    private String url;
    private long videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);
        initPlayer();
        addPlayCount();
    }

    private void initPlayer() {

        url = getIntent().getStringExtra("url");
        imgUrl = getIntent().getStringExtra("imgUrl");
        title = getIntent().getStringExtra("title");

        videoPlayer = findViewById(R.id.video_player);

        // The true argument asks the player to cache the stream while playing, and the title fills
        // its title bar.
        videoPlayer.setUp(url, true, title);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the cover into a plain ImageView that the player shows until playback
        // begins.
        Glide.with(this).load(imgUrl).into(imageView);
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //设置返回按键功能
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //全屏按键通过旋转屏幕实现，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotates the screen instead of opening the player's own fullscreen window.
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoPlayer.startPlayLogic();
    }
    private void addPlayCount() {
        // A missing extra reads as 0, and then no play is counted.
        videoId = getIntent().getLongExtra("videoId",0);
        if(videoId==0){
            return;
        }
        ApiClient.getMobileApi().getVideoNum(videoId).enqueue(new ApiCallback<ResultDto>(this, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The parsed result is discarded here.
                JsonUtils.parseResult(response.body(),"addVideoPlayNum");
            }
        });
    }

    @Override protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, not only this one.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // While the reported screen type is 0, a back press clicks the fullscreen button, which
        // rotates back through resolveByClick, and the activity stays open.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Detaches player callbacks before the activity finishes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
