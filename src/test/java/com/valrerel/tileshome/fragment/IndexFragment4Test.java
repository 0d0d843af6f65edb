/*
 * Hosts IndexFragment4 alone in a plain FragmentActivity, without MainActivity, and checks its
 * combined list. Row 0 holds a nested hot-brand list, row 1 a nested hot-tile list, and the
 * remaining rows are A–Z brands with letter headers. Each click is checked through started(),
 * which takes the next started Intent and asserts its target. The second test destroys the host
 * before the reply and only requires that the list still fills without a crash.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragment4Test {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes one pending started Intent from the host and fails the test if it targets another
     * screen; it throws when nothing was started.
     */
    private static Intent started(FragmentActivity host, Class<?> screen) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Job 9: hot brands, hot tiles and the A–Z brands, each opening its page. */
    @Test
    public void theTilesTabLists() {
        // Called before the fragment is added so the server is set up before the fragment's first
        // request.
        server();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment synchronously, so its view can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IndexFragment4()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_list);
        // 2 + 9 means the hot-brand and hot-tile rows plus nine brand rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 9);

        RecyclerView hotBrands = row(list, 0).findViewById(R.id.recycler_view1);
        assertEquals(6, hotBrands.getAdapter().getItemCount());
        assertEquals("恒丰瓷业", text(row(hotBrands, 0), R.id.name));
        row(hotBrands, 0).findViewById(R.id.root_view).performClick();
        // The first hot brand must open BrandDetailActivity with brandId 5.
        assertEquals(5, started(host, BrandDetailActivity.class).getLongExtra("brandId", 0));

        RecyclerView hotTiles = row(list, 1).findViewById(R.id.recycler_view2);
        assertEquals(6, hotTiles.getAdapter().getItemCount());
        row(hotTiles, 2).findViewById(R.id.root_view).performClick();
        // The third hot tile, at position 2, must open ProductDetailActivity with typeId 3.
        assertEquals(3, started(host, ProductDetailActivity.class).getLongExtra("typeId", 0));

        // Row 2 is the first brand. Its name starts with a digit and its letter header shows "#";
        // row 9 is the last of the nine brands and opens brandId 7.
        assertEquals("#", text(row(list, 2), R.id.first_letter));
        assertEquals("1号砖坊", text(row(list, 2), R.id.text_item_name));
        assertEquals("蓝海瓷砖", text(row(list, 9), R.id.text_item_name));
        row(list, 9).findViewById(R.id.root_view).performClick();
        assertEquals(7, started(host, BrandDetailActivity.class).getLongExtra("brandId", 0));
    }

    /** 列表还没到就离开了选砖页，之后到的回答不让应用崩溃 */
    @Test
    public void leavingBeforeTheListArrives() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list;
        // Adding the fragment and destroying the host both happen while the store is locked, so
        // the destroy completes before the list request can be served by anything that locks the
        // same store.
        synchronized (server().store) {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IndexFragment4()).commitNow();
            list = host.get().findViewById(R.id.recycler_list);
            host.pause().stop().destroy();
        }
        // The list view is kept past destroy. The test passes once the late reply fills it with
        // all 11 rows, and fails if handling that reply throws.
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 9);
    }
}
