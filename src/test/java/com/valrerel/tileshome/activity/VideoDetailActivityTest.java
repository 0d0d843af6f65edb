/*
 * Opens the video detail page with a video url, cover image url and title passed as intent extras,
 * all served from the test server's base url. It checks that the GSY player shows the cover and
 * keeps its title view hidden. It then enters full screen and checks that back leaves full screen
 * without finishing the page.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void setUp() {
        server();
    }

    /** 视频详情：播放器带封面，全屏按钮全屏，返回键先退出全屏 */
    @Test
    public void showsThePlayerWithItsCover() {
        String base = server().baseUrl;
        Intent intent = new Intent().putExtra("url", base + "files/video_puzhuan.mp4")
                .putExtra("imgUrl", base + "img/news6.png").putExtra("title", "三分钟看懂瓷砖铺贴");
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("视频详情", ((TextView) video.findViewById(R.id.tv_toolbar_title)).getText().toString());
        StandardGSYVideoPlayer player = video.findViewById(R.id.detail_player);
        assertTrue(player.isShown());
        // The cover is checked by structure: the first child of the player's first child must be
        // an ImageView.
        assertTrue(((ViewGroup) player.getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertEquals("三分钟看懂瓷砖铺贴", player.getTitleTextView().getText().toString());
        // The title text is set on the player's title view, but that view stays GONE.
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());

        ViewGroup content = video.findViewById(android.R.id.content);
        player.getFullscreenButton().performClick();
        // Full screen is detected by a view tagged FULLSCREEN_TAG under android.R.id.content. The
        // back press must remove it and leave the activity running.
        assertNotNull(content.findViewWithTag(StandardGSYVideoPlayer.FULLSCREEN_TAG));
        video.onBackPressed();
        assertNull(content.findViewWithTag(StandardGSYVideoPlayer.FULLSCREEN_TAG));
        assertFalse(video.isFinishing());
    }
}
