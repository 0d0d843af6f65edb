/*
 * Plays one video passed in through the intent, showing its cover image as the thumbnail, and
 * handles fullscreen and rotation. initView reads the url, cover and title extras and then builds
 * the player. The player callback sets playerReady and enables orientation tracking once the video
 * is prepared. The lifecycle methods pause and resume the current player, record whether the
 * screen is paused, and release the player and orientation listener on destroy. orientationUtils
 * is shared by the player callbacks, the lock listener, the fullscreen button and back handling.
 */
package com.valrerel.tileshome.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.content)
    TextView courseContent;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sales_num)
    TextView salesNum;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.video_shade)
    View videoShadeView;
    @BindView(R.id.buy_btn)
    View buyBtn;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.rl_common_toolbar)
    RelativeLayout rlCommonToolbar;

    private String videoUrl;
    private String coverUrl;
    private String videoTitle;
    private String title;
    /**
     * Set only in onPrepared; it gates releasing the player and forwarding configuration changes,
     * so neither happens for a video that never prepared.
     */
    private boolean playerReady;
    private boolean shadeVisible = true;
    private OrientationUtils orientationUtils;
    /**
     * Tracks the pause state between onPause and onResume so that configuration changes are
     * ignored while paused.
     */
    private boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        mTvToolbarTitle.setText("视频详情");
        // Missing extras leave these fields null; the title extra is used only as the player's
        // video title.
        videoUrl = getIntent().getStringExtra("url");
        coverUrl = getIntent().getStringExtra("imgUrl");
        title = getIntent().getStringExtra("title");
        videoTitle = title;
        initPlayer();
    }

    @OnClick({R.id.share_video, R.id.video_shade, R.id.buy_btn})
    void onClick(View view) {
        int id = view.getId();
    }

    private void updateShadeVisibility() {
        if (shadeVisible) {
            videoShadeView.setVisibility(View.GONE);
            buyBtn.setVisibility(View.GONE);
        } else {
            videoShadeView.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initPlayer() {
        // A fresh ImageView holds the cover, which loads asynchronously with a placeholder, and is
        // handed to the player as its thumbnail.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelper.getRequestManager(context)
                .load(coverUrl)
                .placeholder(R.drawable.default_img)
                .into(imageView);

        // The player's own title and back button are hidden in the inline player.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Orientation tracking stays off until onPrepared turns it on.
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        playerReady = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen restores portrait orientation.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Orientation tracking is off while the player is locked and comes back on
                    // when it is unlocked.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is resolved first, and then the player opens its fullscreen window.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(context, true, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first returns to portrait. If GSYVideoManager.backFromWindowFull returns true, the event is consumed and the
        // activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The current player may be the fullscreen one, so pause and resume go through
        // getCurrentPlayer rather than detailPlayer directly.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if the video was prepared; the orientation listener is
        // released whenever it exists.
        if (playerReady) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while it is prepared and not paused: a
        // rotation during playback is forwarded, a rotation while paused is ignored.
        if (playerReady && !paused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
