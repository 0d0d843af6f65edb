/*
 * Tests the second bottom tab, a review feed, reached by clicking rb_tab_two. It reads item names
 * straight from the MultiTypeAdapter's data and checks their order both newest-first and after the
 * play-count sort. It then opens a review and checks the fields and lists on KoubeiDetailActivity.
 * Row views come from TestSupport's row and rowView helpers, and clicks go through tap.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.KoubeiDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemKoubeiMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.rowView;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragment2Test {

    /**
     * Titles are read from the adapter's items rather than from views, so rows that are off screen
     * count too. Every item must be an ItemKoubeiMsg, or the cast throws.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            titles.add(((ItemKoubeiMsg) item).getName());
        }
        return titles;
    }

    /**
     * Throws if the id is missing or the view is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Jobs 19, 20: 最新在前，按热度排则浏览最多的在前；打开一条口碑看详情和同款瓷砖的其他口碑 */
    @Test
    public void readTheFeedInBothSortsAndOpenAReview() {
        MainActivity main = mainActivity();
        main.findViewById(R.id.rb_tab_two).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("IndexFragment2") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment2").getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view1);
        // At least four reviews must load before the order checks.
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        List<String> newest = titles(list);
        // Only the relative order of these three titles is checked; other reviews may sit between
        // them.
        assertTrue(newest.indexOf("厨房墙面用了木纹瓷片") < newest.indexOf("木纹砖铺卧室很温馨"));
        assertTrue(newest.indexOf("木纹砖铺卧室很温馨") < newest.indexOf("客厅铺了臻品亮光砖，效果很满意"));

        // 新的排序到来之前过一帧，旧行不再显示
        synchronized (server().store) {
            tap(tab.findViewById(R.id.sort_by_playnum));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        // After the play-count sort arrives, the most-viewed review comes first, then the bedroom
        // one. Row 0's desc must show that review's text.
        waitFor(() -> !titles(list).isEmpty() && titles(list).get(0).equals("客厅铺了臻品亮光砖，效果很满意"));
        assertEquals("木纹砖铺卧室很温馨", titles(list).get(1));
        assertEquals("亮度高，纹理自然", text(row(list, 0), R.id.desc));

        rowView(list, 0, R.id.root_view).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Row 0 must open the detail screen with commentId 1.
        assertEquals(1, open.getLongExtra("commentId", 0));
        KoubeiDetailActivity detail = Robolectric.buildActivity(KoubeiDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        RecyclerView others = detail.findViewById(R.id.recycler_view2);
        // The detail page is checked only after at least two other reviews of the same tile have
        // loaded into recycler_view2.
        waitFor(() -> others.getAdapter().getItemCount() >= 2);
        assertEquals("安澜臻品亮光砖", text(page, R.id.product_name));
        assertEquals("装修小白", text(page, R.id.user_name));
        assertEquals("参考价: 81.39", text(page, R.id.cankao_price));
        assertEquals("78元/m²", text(page, R.id.price));
        assertEquals("有点滑，要铺地垫", text(page, R.id.bad_comment));
        RecyclerView stars = detail.findViewById(R.id.recycler_view1);
        // recycler_view1 on the detail page has five rows, and the first row carries its comment
        // text.
        assertEquals(5, stars.getAdapter().getItemCount());
        assertEquals("湿了有点滑", text(row(stars, 0), R.id.comment));
    }
}
