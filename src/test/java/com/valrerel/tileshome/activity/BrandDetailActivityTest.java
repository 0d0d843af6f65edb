/*
 * Tests the page for brand 1, opened with a location saved in 杭州. It covers the brand details, the
 * service chips and service popup, series that open the tile-model screen, and dealers sorted by
 * distance with call and navigation actions. @Before writes the location before the activity is
 * built, because the dealer order and distances come from it. It also waits for three dealers, so
 * every test starts with the list loaded.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandDetailActivityTest {

    private BrandDetailActivity activity;
    private RecyclerView dealers;

    /** Opens 安澜陶瓷's page for a user standing near its 文三路 shop in 杭州. */
    @Before
    public void openBrandPage() {
        server();
        Context app = RuntimeEnvironment.getApplication();
        // The city and coordinates are stored as strings under the keys the page reads for the
        // user's location.
        app.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).edit()
                .putString("key_location_city", "杭州市")
                .putString("key_location_latitude", "30.2800")
                .putString("key_location_longitude", "120.1200").commit();
        activity = Robolectric.buildActivity(BrandDetailActivity.class, new Intent(app, BrandDetailActivity.class).putExtra("brandId", 1L))
                .setup().get();
        dealers = activity.findViewById(R.id.recycler_view2);
        // Waiting here means the page's requests have been answered before any test body runs.
        waitFor(() -> dealers.getAdapter().getItemCount() == 3);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Job 10: the brand's details, its series (opening its tile models), services and dealers nearest first. */
    @Test
    public void brandPageShowsSeriesServicesAndDealers() {
        assertEquals("安澜陶瓷", text(activity.getWindow().getDecorView(), R.id.brand_name));
        assertEquals("安澜陶瓷有限公司", text(activity.getWindow().getDecorView(), R.id.company_name));
        TagFlowLayout services = activity.findViewById(R.id.service_flow_layout);
        // The service chips load on their own, so the test waits for both before opening the
        // popup.
        waitFor(() -> services.getChildCount() == 2);
        activity.findViewById(R.id.service_details).performClick();
        // The popup's content view is the services list, and row 1 holds 十年质保.
        RecyclerView popup = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("十年质保", text(row(popup, 1), R.id.service_name));

        assertEquals("安澜陶瓷文三路店", text(row(dealers, 0), R.id.dealer_name));
        // Distance is shown in km to one decimal, with the nearest dealer first.
        assertEquals("距离 1.0km", text(row(dealers, 0), R.id.distance));
        assertEquals("安澜陶瓷滨江店", text(row(dealers, 1), R.id.dealer_name));
        assertEquals("安澜陶瓷余杭店", text(row(dealers, 2), R.id.dealer_name));

        RecyclerView series = activity.findViewById(R.id.recycler_view1);
        waitFor(() -> series.getAdapter().getItemCount() == 2);
        assertEquals("臻品系列", text(row(series, 1), R.id.name));
        // Clicking a series opens the tile-model screen, passing the series and brand ids.
        row(series, 1).findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTilesTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getLongExtra("seriesId", 0));
        assertEquals(1, next.getLongExtra("brandId", 0));
    }

    /** 品牌服务还没加载出来时点服务详情：不弹窗，页面照常 */
    @Test
    public void serviceDetailsBeforeTheServicesLoad() {
        // Only create() runs, so the page never loads its services; tapping the details must then
        // open no popup and not throw.
        BrandDetailActivity early = Robolectric.buildActivity(BrandDetailActivity.class, activity.getIntent()).create().get();
        early.findViewById(R.id.service_details).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Job 11: call a dealer, navigate to it with a map app, and a dealer without coordinates. */
    @Test
    public void callOrNavigateFromADealer() {
        row(dealers, 0).findViewById(R.id.call_btn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-88000001", call.getDataString());

        // Installs a package under this name so its map choice appears in the navigation popup.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(gaode);
        row(dealers, 0).findViewById(R.id.ask_price).performClick();
        RecyclerView maps = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("高德地图", text(row(maps, 1), R.id.pop_item));
        row(maps, 1).findViewById(R.id.root_view).performClick();
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The navigation URL must carry the first dealer's latitude and longitude as dlat and
        // dlon.
        assertTrue(navigate.getDataString(), navigate.getDataString().contains("&dlat=30.277&dlon=120.13&"));

        row(dealers, 2).findViewById(R.id.ask_price).performClick();
        // The third dealer has no coordinates, so navigation is refused with a toast.
        assertEquals("暂无商家具体经纬度信息", ShadowToast.getTextOfLatestToast());
    }
}
