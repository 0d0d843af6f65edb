/*
 * Tests the review ranking screen. It checks the default order and the first row's score and
 * review count, and that a pull-to-refresh clears the rows before reloading. It then re-sorts
 * through the popup and opens one tile's review list, checking a card and the id it opens. It also
 * checks that refreshing that list queues the clearing at once.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemKoubeiRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.rowView;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KoubeiRankActivityTest {

    /**
     * Reads names from the adapter's data rather than views, so the order can be checked without
     * layout.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            names.add(((ItemKoubeiRank) item).getName());
        }
        return names;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Job 21: 综合排序时两条好评的瓷砖在前；按防滑性排序后重新排；看一款瓷砖的全部口碑 */
    @Test
    public void rankingWithASortChangeAndATilesReviews() {
        server();
        KoubeiRankActivity rank = Robolectric.setupActivity(KoubeiRankActivity.class);
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("安澜臻品亮光砖", names(list).get(0));
        assertEquals("4.5分", text(row(list, 0), R.id.score));
        assertEquals("2条评价", text(row(list, 0), R.id.comment_num));
        // 画面排好后下拉刷新，新一页到来之前过一帧，旧行不再显示
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        synchronized (server().store) {
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, list.getChildCount());
        }
        waitFor(() -> list.getAdapter().getItemCount() >= 3);

        tap(rank.findViewById(R.id.sort_view3));
        // sort_view3 opens a popup window; its content is a list of sort types, and the first one
        // is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rowView((RecyclerView) popup.getContentView(), 0, R.id.sort_type_view).performClick();
        // The list reloads after the sort change, so this waits until both tiles are present
        // before comparing their positions.
        waitFor(() -> names(list).indexOf("辰光经典木纹砖") >= 0 && names(list).indexOf("安澜臻品亮光砖") >= 0);
        assertTrue(names(list).indexOf("辰光经典木纹砖") < names(list).indexOf("安澜臻品亮光砖"));
        // The position is looked up again after the reload and used for the score check and the
        // review-list click.
        int tile3 = names(list).indexOf("安澜臻品亮光砖");
        assertEquals("3.5分", text(row(list, tile3), R.id.score));

        rowView(list, tile3, R.id.comment_view).performClick();
        Intent reviews = shadowOf(rank).getNextStartedActivity();
        // The review list is opened for type id 3, the tile that was ranked first before.
        assertEquals(3, reviews.getLongExtra("typeId", 0));
        KoubeiListActivity tileReviews = Robolectric.buildActivity(KoubeiListActivity.class, reviews).setup().get();
        RecyclerView cards = tileReviews.findViewById(R.id.recycler_view);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("铺贴老王", text(row(cards, 0), R.id.user_name));
        assertEquals("安澜臻品亮光砖灰色", text(row(cards, 0), R.id.product_color));
        assertEquals("80元/m²", text(row(cards, 0), R.id.price));
        rowView(cards, 0, R.id.root_view).performClick();
        // The first card opens the review with commentId 2.
        assertEquals(2, shadowOf(tileReviews).getNextStartedActivity().getLongExtra("commentId", 0));

        // 下拉刷新：旧卡片随即清掉，不等回复
        ((SmartRefreshLayout) tileReviews.findViewById(R.id.srl_fragment_me)).autoRefresh();
        // Checked with no looper idle: the adapter already has a pending update right after
        // autoRefresh, so the clearing is queued before any server reply.
        assertTrue(cards.hasPendingAdapterUpdates());
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
    }
}
