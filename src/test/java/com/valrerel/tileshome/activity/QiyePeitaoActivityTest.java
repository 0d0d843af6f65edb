/*
 * Covers the company-services home screen and its keyword search. The home screen loads
 * recommended types and a ViewPager with one page per service type; each page lists the companies
 * of that type and opens their details. Pressing enter in the search box starts the search screen,
 * which narrows its results by the district that SelectAreaActivity returns. Every activity is
 * built from the intent the previous one started, so each step depends on the step before it.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QiyePeitaoActivityTest {

    /**
     * Starts the shared server before any screen is built, since every screen here loads from it
     * in onCreate.
     */
    @Before
    public void startServer() {
        TestSupport.server();
    }

    /** 企业配套：每个服务类型一页，列出本城市该类型的企业；点企业进详情，点推荐类型按类型名搜索 */
    @Test
    public void browseServiceCompaniesByType() {
        QiyePeitaoActivity activity = Robolectric.buildActivity(QiyePeitaoActivity.class).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.type_recycle_view);
        // Waits for both asynchronous loads: the three recommended types and the pager adapter,
        // which is set only after its data arrives.
        TestSupport.waitFor(() -> recommended.getAdapter().getItemCount() == 3 && activity.viewPager.getAdapter() != null);
        assertEquals(4, activity.viewPager.getAdapter().getCount());

        // The pager creates its fragments lazily, so page 0 may not exist right after the adapter
        // is set.
        TestSupport.waitFor(() -> page(activity, 0) != null);
        RecyclerView shops = page(activity, 0).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> shops.getAdapter().getItemCount() == 2);
        TextView name = TestSupport.rowView(shops, 1, R.id.name);
        assertEquals("美缝之家", name.getText().toString());
        // Row 1 is the second company; its click must carry that company's id, 2, as the qiyeId
        // extra.
        TestSupport.rowView(shops, 1, R.id.root_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiyeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("qiyeId", 0));

        // A recommended type searches by its name rather than by id, which is why the searchStr
        // extra is checked.
        TestSupport.rowView(recommended, 1, R.id.root_view).performClick();
        assertEquals("瓷砖铺贴", shadowOf(activity).getNextStartedActivity().getStringExtra("searchStr"));

        // 画面排好后下拉刷新，新一页到来之前过一帧，旧行不再显示
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Holding the store's lock keeps the refresh reply from being built while the check runs,
        // provided the server reads the store under the same monitor. The frame after autoRefresh
        // is therefore seen before new data arrives.
        synchronized (TestSupport.server().store) {
            ((SmartRefreshLayout) shops.getParent()).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, shops.getChildCount());
        }
        TestSupport.waitFor(() -> shops.getAdapter().getItemCount() == 2);
    }

    /** 搜索框回车按关键字搜索本城市的企业，再选区县缩小范围 */
    @Test
    public void searchCompaniesByKeywordAndDistrict() {
        QiyePeitaoActivity home = Robolectric.buildActivity(QiyePeitaoActivity.class).setup().get();
        EditText searchBox = home.findViewById(R.id.search_et);
        searchBox.setText("美缝");
        // Only an ACTION_DOWN enter is sent, so the search must start on key-down.
        searchBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent intent = shadowOf(home).getNextStartedActivity();

        QiyepeitaoSearchActivity search = Robolectric.buildActivity(QiyepeitaoSearchActivity.class, intent).setup().get();
        RecyclerView shops = search.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> shops.getAdapter().getItemCount() == 2);
        // Fetching row 1 shows the second result can actually be bound, not only counted.
        TestSupport.row(shops, 1);

        TestSupport.tap(search.findViewById(R.id.area_view));
        // The district picker is started for a result; its request intent is kept so the result
        // can be matched back to it.
        ShadowActivity.IntentForResult areaRequest = shadowOf(search).getNextStartedActivityForResult();
        SelectAreaActivity areas = Robolectric.buildActivity(SelectAreaActivity.class, areaRequest.intent).setup().get();
        RecyclerView districts = areas.findViewById(R.id.recycler_view1);
        TestSupport.waitFor(() -> districts.getAdapter().getItemCount() == 4);
        // Row 2 of the district list is picked; the picker must finish with RESULT_OK for the
        // search screen to apply it.
        TestSupport.rowView(districts, 2, R.id.name).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(areas).getResultCode());

        // The result is delivered by hand. The old rows must be dropped at once, which shows as
        // pending adapter updates, before the filtered reply of one company arrives.
        shadowOf(search).receiveResult(areaRequest.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        // 换区县后旧结果随即清掉，不等回复
        assertTrue(shops.hasPendingAdapterUpdates());
        assertEquals("滨江区", ((TextView) search.findViewById(R.id.area_name)).getText().toString());
        TestSupport.waitFor(() -> shops.getAdapter().getItemCount() == 1);
        TextView name = TestSupport.rowView(shops, 0, R.id.name);
        assertEquals("美缝之家", name.getText().toString());
    }

    /**
     * Looks a page up by the tag format FragmentPagerAdapter gives its fragments,
     * "android:switcher:<pager id>:<position>". It returns null until that page has been created.
     */
    private static Fragment page(QiyePeitaoActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }
}
