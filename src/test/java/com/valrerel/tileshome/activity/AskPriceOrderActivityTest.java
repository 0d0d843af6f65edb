/*
 * Checks the inquiry order list for a logged-in user with one stored inquiry. The row shows the
 * tile, the dealer and an empty price, and its call button dials the dealer. A pull-to-refresh
 * empties the list before the reload brings the row back.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskPriceOrderActivityTest {

    /**
     * Package-visible helper that reads a TextView's text by id inside a row.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Job 43: 询价订单列出用户询过价的瓷砖和经销商（未报价显示暂无数据），可拨打经销商电话 */
    @Test
    public void myInquiriesListWhatIAsked() {
        JSONObject user = loggedInUser("13760000010");
        JSONObject inquiry = new JSONObject();
        inquiry.put("userId", user.getLongValue("id"));
        inquiry.put("tileId", 1);
        inquiry.put("shopId", 2);
        inquiry.put("name", "张先生");
        inquiry.put("mobile", "13760000010");
        // Inserted before the screen exists, so its first load already includes it; tileId 1 and
        // shopId 2 tie it to a known tile and dealer.
        server().store.insert("inquiry", inquiry);

        AskPriceOrderActivity page = Robolectric.setupActivity(AskPriceOrderActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View order = row(list, 0);
        assertEquals("安澜陶瓷 安澜经典木纹砖", text(order, R.id.product_name));
        // No quote has been given for this inquiry, so the price shows the empty text.
        assertEquals("暂无数据", text(order, R.id.price));
        assertEquals("安澜陶瓷滨江店", text(order, R.id.vender_name));
        assertEquals("杭州市滨江区江南大道16号", text(order, R.id.address));
        order.findViewById(R.id.call_btn).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the dealer's phone as a tel: URI.
        assertEquals(Uri.parse("tel:0571-88000002"), dial.getData());

        // 下拉刷新：旧行随即清掉，不等回复
        ((SmartRefreshLayout) page.findViewById(R.id.srl_fragment_me)).autoRefresh();
        // Right after autoRefresh, before any answer, the adapter holds a pending change from
        // dropping the old rows.
        assertTrue(list.hasPendingAdapterUpdates());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
