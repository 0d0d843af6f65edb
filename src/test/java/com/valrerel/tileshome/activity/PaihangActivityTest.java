/*
 * Checks the ranking screen's two tabs, hot brands and hot tiles, each shown by its own fragment
 * type. The test finds each fragment's RecyclerView, waits until both lists hold the server's
 * data, then checks row text and the detail screen and id each row click opens.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.fragment.PaihangFragment;
import com.valrerel.tileshome.fragment.PaihangFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaihangActivityTest {

    /**
     * Reads a TextView's current text by id inside a row or page view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Job 17: hot brands and hot tiles in ranking order, each opening its page. */
    @Test
    public void theRankingsTwoTabs() {
        // Called for its side effect alone: the server must be running before the activity starts
        // its requests.
        server();
        PaihangActivity activity = Robolectric.setupActivity(PaihangActivity.class);
        RecyclerView brands = null;
        RecyclerView tiles = null;
        // Tells the tabs apart by fragment class, not by position in the manager's list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaihangFragment) {
                brands = fragment.getView().findViewById(R.id.recycler_view);
            } else if (fragment instanceof PaihangFragment1) {
                tiles = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        // Copies into new locals because the lambda below can only capture effectively final
        // variables, and brands and tiles are reassigned in the loop.
        RecyclerView brandList = brands;
        RecyclerView tileList = tiles;
        // Both lists load asynchronously; 6 brands and 8 tiles are the expected full rankings.
        waitFor(() -> brandList.getAdapter().getItemCount() == 6 && tileList.getAdapter().getItemCount() == 8);

        assertEquals("恒丰瓷业", text(row(brandList, 0), R.id.product_name));
        assertEquals("恒丰瓷业专注瓷砖研发...", text(row(brandList, 0), R.id.desc));
        assertEquals("安澜陶瓷", text(row(brandList, 1), R.id.product_name));
        row(brandList, 0).findViewById(R.id.root_view).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        // The top-ranked brand is expected to carry brandId 5, so ranking order is not id order.
        assertEquals(5, brand.getLongExtra("brandId", 0));

        assertEquals("安澜经典木纹砖", text(row(tileList, 0), R.id.product_name));
        assertEquals("安澜陶瓷", text(row(tileList, 0), R.id.desc));
        row(tileList, 1).findViewById(R.id.root_view).performClick();
        Intent tile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), tile.getComponent().getClassName());
        // The second tile row opens the product detail screen with typeId 2.
        assertEquals(2, tile.getLongExtra("typeId", 0));
    }
}
