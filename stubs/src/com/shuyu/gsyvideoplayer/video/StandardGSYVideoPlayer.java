package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
 * reachable registry serves. A plain stand-in for a video renderer: no decoding. A FrameLayout
 * with the thumb view, a title bar with back button, a start/pause button, a full screen button
 * and (in full screen) a lock button; it keeps URL, title and play state, startPlayLogic marks it
 * playing and calls onPrepared. Window full screen is a copy of the player over the activity's
 * content; removing it (GSYVideoManager.backFromWindowFull) calls onQuitFullscreen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final String FULLSCREEN_TAG = "GSYVideoPlayerFullscreen";

    private static final int STATE_NORMAL = 0, STATE_PLAYING = 1, STATE_PAUSE = 2;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private String url;
    private String title;
    private int state = STATE_NORMAL;
    private boolean needLockFull;
    private boolean locked;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private StandardGSYVideoPlayer fullPlayer;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = button(android.R.drawable.ic_menu_revert);
        titleBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = button(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = button(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockButton = button(android.R.drawable.ic_lock_idle_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        //播放、暂停、继续
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_NORMAL) {
                    startPlayLogic();
                } else if (state == STATE_PLAYING) {
                    onVideoPause();
                } else {
                    onVideoResume();
                }
            }
        });
        //锁定时隐藏其他按钮
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                startButton.setVisibility(locked ? GONE : VISIBLE);
                fullscreenButton.setVisibility(locked ? GONE : VISIBLE);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    private ImageView button(int icon) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * cacheWithPlay is ignored and nothing is prepared. In the library, this flag caches the
     * stream while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** 无解码，没有滑动调节进度、音量的手势 */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /** 进入播放状态并回调onPrepared */
    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        setState(STATE_PLAYING);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title, this);
        }
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored because this stub has no playback position. The library seeks back
     * to where playback paused when the flag is true.
     */
    public void onVideoResume(boolean seek) {
        if (state == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    /**
     * This only puts the view back in its thumb state. This stub has no media player to free,
     * unlike the library's release.
     */
    public void release() {
        setState(STATE_NORMAL);
    }

    private void setState(int state) {
        this.state = state;
        thumbContainer.setVisibility(state == STATE_NORMAL ? VISIBLE : GONE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** 全屏时返回全屏的播放器 */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /** 在页面内容上盖一个全屏播放器，移除时把状态带回并回调onQuitFullscreen */
    public StandardGSYVideoPlayer startWindowFullscreen(final Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored. The copy is laid over android.R.id.content and the
        // action bar and status bar stay visible, while the library hides them when these flags
        // are true.
        final StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setTag(FULLSCREEN_TAG);
        full.setUp(url, false, title);
        full.setVideoAllCallBack(videoAllCallBack);
        full.setLockClickListener(lockClickListener);
        full.setState(state);
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.backFromWindowFull(context);
            }
        };
        full.backButton.setOnClickListener(back);
        full.fullscreenButton.setOnClickListener(back);
        full.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                fullPlayer = null;
                setState(full.state);
                if (state != STATE_NORMAL) {
                    GSYVideoManager.setCurrentPlayer(StandardGSYVideoPlayer.this);
                }
                if (videoAllCallBack != null) {
                    videoAllCallBack.onQuitFullscreen(url, title, full);
                }
            }
        });
        if (state != STATE_NORMAL) {
            GSYVideoManager.setCurrentPlayer(full);
        }
        fullPlayer = full;
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return full;
    }

    /** 横屏时进入全屏，竖屏时退出全屏 */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && fullPlayer == null) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullPlayer != null) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }
}
