package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Stand-in for GSYVideoPlayer's LockClickListener (com.shuyu.gsyvideoplayer), which no reachable
 * registry serves: told when the full screen lock button locks or unlocks the player.
 */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
