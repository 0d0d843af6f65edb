/*
 * Tests tile comparison for a logged-in user. It checks the recommended list, adds two tiles and
 * refuses a comparison of one. It then compares the two, checks the columns of the result screen
 * and deletes one tile in edit mode. The user id is kept to look up the remaining compare record
 * in the server's store.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.pickTile;
import static com.valrerel.tileshome.TestSupport.rowView;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KoubeiCompareActivityTest {

    /**
     * Reads the text of one view inside a row through rowView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position, id)).getText().toString();
    }

    /** Job 23: 加两款瓷砖；只选一款时提示，选两款看对比结果（口碑平均分）；编辑删除一款 */
    @Test
    public void compareTiles() {
        // The id is read from the server's user record and used at the end to find this user's
        // compare entry.
        long userId = loggedInUser("13730000002").getLongValue("id");
        KoubeiCompareActivity compare = Robolectric.setupActivity(KoubeiCompareActivity.class);
        RecyclerView tiles = compare.findViewById(R.id.recycler_view1);
        // 推荐对比的瓷砖也列出来
        RecyclerView recommended = compare.findViewById(R.id.recycler_view2);
        waitFor(() -> recommended.getAdapter().getItemCount() == 3);
        assertEquals("指导价: ¥116.04", text(recommended, 0, R.id.price));
        tap(compare.findViewById(R.id.add_tiles));
        // After add_tiles, pickTile chooses a tile, and the compare list must then grow to one
        // row.
        pickTile(compare, 1, 1, 0);
        waitFor(() -> tiles.getAdapter().getItemCount() == 1);
        assertEquals("指导价: ¥81.39", text(tiles, 0, R.id.price));
        // Only one row is selected, so the compare button shows a toast instead of starting the
        // result screen.
        rowView(tiles, 0, R.id.select_img).performClick();
        tap(compare.findViewById(R.id.compare_btn));
        assertEquals("至少选择两款瓷砖对比", ShadowToast.getTextOfLatestToast());

        tap(compare.findViewById(R.id.add_tiles));
        pickTile(compare, 3, 0, 0);
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        rowView(tiles, 0, R.id.select_img).performClick();
        rowView(tiles, 1, R.id.select_img).performClick();
        tap(compare.findViewById(R.id.compare_btn));
        Intent open = shadowOf(compare).getNextStartedActivity();
        // Both rows selected: the intent carries the tile ids as strings, "3" then "9".
        assertEquals(Arrays.asList("3", "9"), open.getStringArrayListExtra("idList"));
        CompareResultActivity result = Robolectric.buildActivity(CompareResultActivity.class, open).setup().get();
        RecyclerView columns = result.findViewById(R.id.recycler_view1);
        waitFor(() -> columns.getAdapter().getItemCount() == 2);
        assertEquals("辰光陶瓷", text(columns, 1, R.id.brand));
        // Scores are shown with one decimal, e.g. 4.5 and 3.5 for the first column and 5.0 for the
        // second.
        assertEquals("4.5", text(columns, 0, R.id.general_score));
        assertEquals("3.5", text(columns, 0, R.id.anti_skid));
        assertEquals("5.0", text(columns, 1, R.id.anti_skid));

        // The toolbar's right button switches to edit mode, where selecting a row and tapping the
        // same button deletes it instead of comparing.
        tap(compare.findViewById(R.id.tv_toolbar_right));
        rowView(tiles, 0, R.id.select_img).performClick();
        tap(compare.findViewById(R.id.compare_btn));
        waitFor(() -> tiles.getAdapter().getItemCount() == 1);
        // The user's compare record left in the store is for tile 9, so tile 3 (the first row) was
        // the one removed.
        assertEquals("9", server().store.find("compare", "userId", userId).getString("tileId"));
    }
}
