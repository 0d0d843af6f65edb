/*
 * Covers three lists with edit mode: tile collections, shop collections and browsing history. rows
 * stores two records for a fresh user, and deleteTheNewest runs the shared flow: open the screen,
 * enter edit mode, try deleting with nothing ticked, tick the first row, delete it, then pull to
 * refresh. Each test then checks the surviving row and counts how many of its stored records are
 * still on the server. One test reuses MsgCenterActivityTest's failsOnce and pullUp to check that
 * a failed load-more is asked for again.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.valrerel.tileshome.TestSupport.frame;
import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.MsgCenterActivityTest.failsOnce;
import static com.valrerel.tileshome.activity.MsgCenterActivityTest.pullUp;
import static com.valrerel.tileshome.activity.AskPriceOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏、店铺收藏、浏览历史：编辑，勾选后删除 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /** The user's rows in the table, the first two pointing at ids 1 and 2 under the field. */
    private static List<JSONObject> rows(String table, String mobile, String field, String kind) {
        // Each call logs in a different number, so the user's tables start empty and the two
        // inserted rows are the only ones the screen can show.
        JSONObject user = loggedInUser(mobile);
        for (int id = 1; id <= 2; id++) {
            JSONObject row = new JSONObject();
            row.put("userId", user.getLongValue("id"));
            row.put(field, id);
            // A null kind leaves the field out, which the history table is stored without.
            if (kind != null) {
                row.put("kind", kind);
            }
            server().store.insert(table, row);
        }
        // Reads the stored records back so a test can later count how many of them are still in
        // the table after the delete.
        return server().store.where(table, "userId", user.getLongValue("id"));
    }

    /** Opens the list, deletes with nothing ticked (the toast), then ticks the first row (the newest) and deletes it. */
    private static RecyclerView deleteTheNewest(Class<? extends Activity> screen, String nothingTicked) {
        // The title extra is passed the same way for all three screens; the shown assertions never
        // depend on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "收藏");
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The toolbar's right button switches the list into edit mode, which must make the delete
        // button visible.
        tap(page.findViewById(R.id.tv_toolbar_right));
        assertEquals(View.VISIBLE, page.findViewById(R.id.delete_btn).getVisibility());
        tap(page.findViewById(R.id.delete_btn));
        // Deleting with no row ticked must only show the screen's own prompt, passed in because
        // collections and history word it differently.
        assertEquals(nothingTicked, ShadowToast.getTextOfLatestToast());
        // Row 0 is the newest, that is the second record inserted, the one pointing at id 2; the
        // row at id 1 should survive.
        row(list, 0).findViewById(R.id.select_img).performClick();
        tap(page.findViewById(R.id.delete_btn));
        // The delete is done once the adapter drops from 2 rows to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // 下拉刷新，回答到来前的下一帧已不显示清掉的行（点它会找不到那条记录）
        frame(list);
        ((SmartRefreshLayout) page.findViewById(R.id.srl_fragment_me)).autoRefresh();
        frame(list);
        assertEquals(0, list.getChildCount());
        // The refreshed answer must bring back only the one surviving row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    /** Job 46: 删除一条瓷砖收藏，只剩另一条 */
    @Test
    public void deleteFromMyTileCollection() {
        List<JSONObject> collects = rows("collect", "13760000020", "productId", "tile");
        RecyclerView list = deleteTheNewest(MyCollectionActivity.class, "请选择要删除的收藏");
        assertEquals("安澜经典木纹砖", text(row(list, 0), R.id.product_name));
        assertEquals("67.13", text(row(list, 0), R.id.price));
        // Keeps the user's original records that are still in the table; a count of 1 means
        // exactly one was deleted on the server and not just in the list.
        assertEquals(1, collects.stream().filter(server().store.table("collect")::contains).count());
    }

    /** Job 46: 加载更多时服务器繁忙，再上拉一次补上那一页 */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        JSONObject user = loggedInUser("13760000023");
        // 21 collections of the same tile: a first page of 20 plus one row left for load more.
        for (int i = 0; i < 21; i++) {
            JSONObject row = new JSONObject();
            row.put("userId", user.getLongValue("id"));
            row.put("productId", 1);
            row.put("kind", "tile");
            server().store.insert("collect", row);
        }
        Activity page = Robolectric.setupActivity(MyCollectionActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Same failure scenario as the message centre, aimed at the collection list's own path.
        failsOnce("member/myCollect");
        pullUp(page, list);
        waitForToast("服务器繁忙，请稍后再试");
        pullUp(page, list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    /** Job 47: 删除一条浏览历史 */
    @Test
    public void deleteFromMyHistory() {
        List<JSONObject> history = rows("history", "13760000021", "tileId", null);
        // History shares the delete flow but has its own nothing-ticked prompt.
        RecyclerView list = deleteTheNewest(MyZujiActivity.class, "请选择要删除的历史");
        assertEquals("安澜经典木纹砖", text(row(list, 0), R.id.product_name));
        assertEquals(1, history.stream().filter(server().store.table("history")::contains).count());
    }

    /** Job 48: 删除一条店铺收藏；店铺不显示价格，点开店铺详情 */
    @Test
    public void deleteFromMyShopCollection() {
        List<JSONObject> collects = rows("collect", "13760000022", "productId", "shop");
        RecyclerView list = deleteTheNewest(MyCollectionQiyeActivity.class, "请选择要删除的收藏");
        View shop = row(list, 0);
        assertEquals("匠心美缝", text(shop, R.id.product_name));
        // Shop rows hide the price view rather than leaving it empty.
        assertEquals(View.GONE, shop.findViewById(R.id.price).getVisibility());
        assertEquals(1, collects.stream().filter(server().store.table("collect")::contains).count());
        shop.findViewById(R.id.root_view).performClick();
        Intent detail = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(QiyeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The surviving shop is the record pointing at id 1, so the detail screen gets qiyeId 1.
        assertEquals(1, detail.getLongExtra("qiyeId", 0));
    }
}
