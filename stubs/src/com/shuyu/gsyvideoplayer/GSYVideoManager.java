package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no reachable
 * registry serves (no decoding: the player is a plain stand-in). Knows the player that plays last,
 * and the full screen player an activity shows.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer currentPlayer;

    /** 播放器开始播放时登记，先释放之前的 */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /** 移除页面上的全屏播放器，有则返回true */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (StandardGSYVideoPlayer.FULLSCREEN_TAG.equals(content.getChildAt(i).getTag())) {
                content.removeViewAt(i);
                return true;
            }
        }
        return false;
    }
}
