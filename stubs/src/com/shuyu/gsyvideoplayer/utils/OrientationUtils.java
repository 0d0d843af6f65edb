package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), which no reachable
 * registry serves: turns the activity between portrait and landscape on a click, and, while
 * enabled, follows the device's orientation sensor.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationListener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean clicked;

    /**
     * The player argument is ignored in this stub, which only turns the activity. The library's
     * utility checks the player's state when deciding whether to rotate.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                //竖着拿为0度，横着拿为90或270度
                int type;
                // Both sideways ranges map to plain landscape here. The library uses reverse
                // landscape for one of them, so holding the device that way can show the screen
                // upside down.
                if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
                    type = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (orientation < 30 || orientation > 330) {
                    type = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    return;
                }
                //点击切换后，等设备转到同一方向再跟随
                if (clicked) {
                    clicked = type != screenType;
                    return;
                }
                setScreenType(type);
            }
        };
        setEnable(true);
    }

    private void setScreenType(int type) {
        if (screenType != type) {
            screenType = type;
            activity.setRequestedOrientation(type);
        }
    }

    /** 横屏竖屏互换 */
    public void resolveByClick() {
        clicked = true;
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        clicked = true;
        setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getScreenType() {
        return screenType;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void releaseListener() {
        orientationListener.disable();
    }
}
