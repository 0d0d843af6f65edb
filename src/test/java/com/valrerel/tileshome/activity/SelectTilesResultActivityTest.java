/*
 * Checks that a tile search with no match shows the server's message and keeps the result view
 * hidden.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;

import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SelectTilesResultActivityTest {

    /** 厨房、现代、白色 matches no tile: the server's message shows and the result stays hidden. */
    @Test
    public void noMatchingTileShowsTheMessage() {
        server();
        // The screen takes each choice group as a list of string ids; a single id per group is
        // enough for a search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTilesResultActivity.class)
                .putStringArrayListExtra("purposeIds", new ArrayList<>(Collections.singletonList("3")))
                .putStringArrayListExtra("styleIds", new ArrayList<>(Collections.singletonList("11")))
                .putStringArrayListExtra("colorIds", new ArrayList<>(Collections.singletonList("41")));
        SelectTilesResultActivity activity = Robolectric.buildActivity(SelectTilesResultActivity.class, intent).setup().get();
        waitForToast("暂无符合条件的瓷砖");
        // The whole result block stays GONE, so no empty tile is shown under the message.
        assertEquals(View.GONE, activity.findViewById(R.id.root_view).getVisibility());
    }
}
