/*
 * Robolectric test that opens the brand list with flag 1, waits for the nine brands the server
 * returns, and checks the first three rows are in order. It then presses the side letter bar by
 * sending a raw touch event, which should scroll the last brand into full view. Finally it taps a
 * row and checks the intent that opens the brand detail page. The server is started before each
 * test, and rows are read through the TestSupport helpers.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandListActivityTest {

    /**
     * Runs before every test, so the requests the activity sends on creation have something to
     * answer them.
     */
    @Before
    public void startServer() {
        server();
    }

    /** Job 8: the brands come sorted by initial ("#" first) and a tap opens the brand page. */
    @Test
    public void findABrandAToZAndOpenIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandListActivity.class).putExtra("flag", 1);
        BrandListActivity activity = Robolectric.buildActivity(BrandListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // Brands arrive asynchronously, so this polls until all nine are in the adapter; otherwise
        // row() would read an empty list.
        waitFor(() -> list.getAdapter().getItemCount() == 9);

        assertEquals("1号砖坊", ((TextView) row(list, 0).findViewById(R.id.text_item_name)).getText().toString());
        assertEquals("安澜陶瓷", ((TextView) row(list, 1).findViewById(R.id.text_item_name)).getText().toString());
        assertEquals("百瑞瓷砖", ((TextView) row(list, 2).findViewById(R.id.text_item_name)).getText().toString());

        // 侧边字母栏 # # A B C D H J L M：按住 M 跳到最后的明德陶瓷
        View bar = activity.findViewById(R.id.bar_list);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Runs the pending layout passes so the visible-position queries below reflect the rows
        // actually laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Precondition: the last row (position 8) is not yet fully visible, so the later assertion
        // proves the touch caused the scroll.
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < 8);
        // Each of the ten letters gets at most 18dp, or a tenth of the bar height if that is
        // smaller; e.g. density 2 and a 300px bar give min(36, 30) = 30.
        float rowHeight = Math.min(18 * bar.getResources().getDisplayMetrics().density, bar.getHeight() / 10f);
        // The y value centres the ten-letter block in the bar and then aims at the middle of the
        // tenth letter (index 9, so 9.5 rows down); with a 300px bar and 30px rows that is 0 + 285
        // = 285.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, (bar.getHeight() - rowHeight * 10) / 2 + rowHeight * 9.5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, layout.findLastCompletelyVisibleItemPosition());

        // The third row's click must start BrandDetailActivity with brandId 2; the default of 0
        // makes a missing extra fail the check.
        row(list, 2).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getLongExtra("brandId", 0));
    }
}
