/*
 * Checks the detail screen for company id 1: its contact and service info, the two case images,
 * and the big-image screen that closes when tapped. It also runs a collect and uncollect round
 * trip, checked against the collect rows in the server store. A logged-in user is created first
 * because collecting needs one. open() builds a new screen each time, so the second screen's
 * collected flag has to come from the server.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QiyeDetailActivityTest {

    /** 企业详情：信息和案例图片（点开大图，点图关闭），登录后收藏，再打开仍是已收藏，取消收藏 */
    @Test
    public void viewCompanyImagesThenCollectAndUncollect() {
        JSONObject user = TestSupport.loggedInUser("13750000020");
        QiyeDetailActivity page = open();
        RecyclerView images = page.findViewById(R.id.recycler_view);
        // Images and company info arrive separately, so the wait covers both before anything is
        // read.
        TestSupport.waitFor(() -> images.getAdapter().getItemCount() == 2 && page.linkText.getText().length() > 0);
        assertEquals("王师傅", page.linkText.getText().toString());
        assertEquals("瓷砖美缝", ((TextView) page.findViewById(R.id.service_type)).getText().toString());

        TestSupport.rowView(images, 1, R.id.root_view).performClick();
        Intent big = shadowOf(page).getNextStartedActivity();
        assertTrue(big.getStringExtra("imgUrl").endsWith("img/shop1_case2.png"));
        BigImgActivity bigImg = Robolectric.buildActivity(BigImgActivity.class, big).setup().get();
        TestSupport.tap(bigImg.findViewById(R.id.img));
        assertTrue(bigImg.isFinishing());

        TestSupport.tap(page.findViewById(R.id.collect_btn));
        TestSupport.waitForToast("收藏成功");
        assertEquals(1, shopCollects(user));

        // A second screen is opened instead of reusing the first, so the collected state must be
        // loaded back rather than kept in memory.
        QiyeDetailActivity again = open();
        TestSupport.waitFor(() -> again.collected);
        TestSupport.tap(again.findViewById(R.id.collect_btn));
        TestSupport.waitForToast("取消收藏成功");
        assertEquals(0, shopCollects(user));
    }

    private static QiyeDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiyeDetailActivity.class).putExtra("qiyeId", 1L);
        return Robolectric.buildActivity(QiyeDetailActivity.class, intent).setup().get();
    }

    /**
     * Counts this user's collect rows whose kind is "shop" and productId is 1. One row after
     * collecting gives 1 and none after uncollecting gives 0; a duplicate row would give 2 and
     * fail the first assertion.
     */
    private static int shopCollects(JSONObject user) {
        int count = 0;
        for (JSONObject row : TestSupport.server().store.where("collect", "userId", user.getLongValue("id"))) {
            count += "shop".equals(row.getString("kind")) && row.getLongValue("productId") == 1 ? 1 : 0;
        }
        return count;
    }
}
