/*
 * Browses the franchise list, opens the details of the first two rows, and taps each one's contact
 * button. Row 0 has a phone, so the tap starts an ACTION_DIAL intent with a tel: uri; row 1 has
 * none, so it only shows a toast and starts nothing. openDetail turns a row's detail-button click
 * into a running detail activity built from the intent the list fired.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZhaoshangActivityTest {

    @Before
    public void startServer() {
        TestSupport.server();
    }

    /** 品牌招商列表 → 详情（品牌信息按 brandId 取回），联系招商拨号；没有电话时只提示 */
    @Test
    public void browseFranchisesOpenOneAndCallIt() {
        ZhaoshangActivity list = Robolectric.buildActivity(ZhaoshangActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // All three seeded rows must be loaded before any row is opened by position.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        ZhaoshangDetailActivity detail = openDetail(list, rows, 0);
        assertEquals("投资费用: 20-50万", ((TextView) detail.findViewById(R.id.join_price)).getText().toString());
        TextView foundingTime = detail.findViewById(R.id.register_time);
        // register_time is filled later than join_price, so only it goes through waitFor.
        TestSupport.waitFor(() -> "1998年".equals(foundingTime.getText().toString()));
        assertEquals("安澜陶瓷", ((TextView) detail.findViewById(R.id.brand_name1)).getText().toString());
        TestSupport.tap(detail.findViewById(R.id.link_btn));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0757-82001001", dial.getDataString());

        ZhaoshangDetailActivity noPhone = openDetail(list, rows, 1);
        TestSupport.tap(noPhone.findViewById(R.id.link_btn));
        TestSupport.waitForToast("未能获取联系电话");
        assertNull(shadowOf(noPhone).getNextStartedActivity());
    }

    private static ZhaoshangDetailActivity openDetail(ZhaoshangActivity list, RecyclerView rows, int position) {
        // The click goes to the detail_btn inside the row, not to the row itself.
        TestSupport.rowView(rows, position, R.id.detail_btn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ZhaoshangDetailActivity.class, intent).setup().get();
    }
}
