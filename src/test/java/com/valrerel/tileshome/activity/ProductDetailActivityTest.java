/*
 * Checks the tile detail screen and the screens it opens: specs, dealers, recommendations,
 * gallery, panorama, parameters, and collecting. open builds the screen with a typeId extra and
 * waits for the gallery view to show, used as the sign that the detail has arrived. started reads
 * the next intent the activity fired and asserts its target class. The last two tests cover taps
 * before the detail has loaded and a missing tile id.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /**
     * Starts the server before every test, since each opened screen fetches from it during setup.
     */
    @Before
    public void startServer() {
        server();
    }

    /** Opens a tile's page and waits until its gallery has loaded. */
    private ProductDetailActivity open(long tileId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("typeId", tileId);
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The gallery view only turns visible once the tile's detail is in, so it serves as the
        // ready signal.
        waitFor(() -> activity.findViewById(R.id.full_screen_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes one started intent, so the order of clicks and calls must match.
     */
    private static Intent started(android.app.Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Job 13: the tile's attributes, specs, dealers, recommendations, gallery and panorama. */
    @Test
    public void viewATile() {
        ProductDetailActivity activity = open(3);
        View page = activity.getWindow().getDecorView();
        assertEquals("安澜臻品亮光砖", text(page, R.id.product_name));
        // The page shows the guide price of 81.39, while the spec row below shows its own price of
        // 76.39.
        assertEquals("指导价: ¥ 81.39", text(page, R.id.product_price));
        assertEquals("欧式", text(page, R.id.style));

        RecyclerView specs = activity.findViewById(R.id.recycler_view1);
        waitFor(() -> specs.getAdapter().getItemCount() == 1);
        assertEquals("¥ 76.39", text(row(specs, 0), R.id.price));
        assertEquals("800×800mm", text(row(specs, 0), R.id.size));

        RecyclerView dealers = activity.findViewById(R.id.recycler_view3);
        // The dealer list is only made visible by tapping the dealer bar; its rows load after
        // that.
        activity.findViewById(R.id.dealer_view).performClick();
        assertEquals(View.VISIBLE, dealers.getVisibility());
        waitFor(() -> dealers.getAdapter().getItemCount() == 3);

        // 同系列的全部瓷砖，按接口给出的顺序
        RecyclerView recommended = activity.findViewById(R.id.recycler_view4);
        waitFor(() -> recommended.getAdapter().getItemCount() == 2);
        assertEquals("安澜臻品亮光砖", text(row(recommended, 0), R.id.product_name));
        assertEquals("安澜臻品大理石", text(row(recommended, 1), R.id.product_name));
        row(recommended, 0).findViewById(R.id.detail).performClick();
        // Recommendation row 0 is this same tile, so its detail button reopens the detail screen
        // with typeId 3.
        assertEquals(3, started(activity, ProductDetailActivity.class).getLongExtra("typeId", 0));

        activity.findViewById(R.id.full_screen_view).performClick();
        Intent gallery = started(activity, SelectTilesResultFullScreenActivity.class);
        // The gallery intent carries 2 image URLs, and the full-screen screen builds its
        // description line from the tile's attributes.
        assertEquals(2, gallery.getStringArrayListExtra("imgList").size());
        SelectTilesResultFullScreenActivity fullScreen = Robolectric.buildActivity(SelectTilesResultFullScreenActivity.class, gallery).setup().get();
        assertEquals("品牌: 安澜陶瓷, 用途: 客厅, 风格: 欧式, 色系: 灰色, 材质: 抛光砖", text(fullScreen.getWindow().getDecorView(), R.id.desc));

        activity.findViewById(R.id.panorama_view).performClick();
        Intent panorama = started(activity, PanoramaActivity.class);
        // The panorama link is the server's base URL plus page/panorama.
        assertEquals(server().baseUrl + "page/panorama", panorama.getStringExtra("url"));
        // Building the panorama screen from that intent checks that it sets up without throwing.
        Robolectric.buildActivity(PanoramaActivity.class, panorama).setup();
    }

    /** Job 14: the parameters screen shows the tile's attributes and its sizes. */
    @Test
    public void tileParameters() {
        ProductDetailActivity activity = open(3);
        activity.findViewById(R.id.parameter_view).performClick();
        ProductParametersActivity parameters = Robolectric.buildActivity(ProductParametersActivity.class,
                started(activity, ProductParametersActivity.class)).setup().get();
        View page = parameters.getWindow().getDecorView();
        assertEquals("A003", text(page, R.id.product_type));
        assertEquals("广东佛山", text(page, R.id.product_address));
        assertEquals("客厅", text(page, R.id.product_use));
        RecyclerView sizes = parameters.findViewById(R.id.recycler_view);
        waitFor(() -> sizes.getAdapter().getItemCount() == 1);
        assertEquals("800×800mm", text(row(sizes, 0), R.id.content));
    }

    /** Job 15: collecting needs a login; collected, the tile shows so when reopened; then uncollected. */
    @Test
    public void collectThenUncollectATile() {
        ProductDetailActivity anonymous = open(5);
        // With no user logged in, collecting opens the login screen and stores nothing.
        anonymous.findViewById(R.id.collect_btn).performClick();
        started(anonymous, LoginActivity.class);

        long userId = loggedInUser("13720000001").getLongValue("id");
        // Reopened after login, so the collect click below is sent as this user.
        ProductDetailActivity activity = open(5);
        activity.findViewById(R.id.collect_btn).performClick();
        waitForToast("收藏成功");
        assertNotNull(server().store.find("collect", "userId", userId));

        ProductDetailActivity again = open(5);
        ImageView icon = again.findViewById(R.id.collect_imgview);
        // The icon is compared by the drawable resource it was created from, which must show the
        // tile as collected when the page is reopened.
        assertEquals(R.drawable.collect_img, shadowOf(icon.getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.collect_btn).performClick();
        waitForToast("取消收藏成功");
        assertEquals(R.drawable.uncollect_img, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNull(server().store.find("collect", "userId", userId));
        // Opening the page as a logged-in user also stores a history row for tile 5.
        assertEquals(5, server().store.find("history", "userId", userId).getLongValue("tileId"));
    }

    /** 详情还没加载出来时点询底价和服务详情：什么都不打开，页面照常 */
    @Test
    public void askPriceAndServicesBeforeTheTileLoads() {
        loggedInUser("13720000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("typeId", 3L);
        // Stops at create(), so the detail has not arrived when the buttons are tapped.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).create().get();
        tap(activity.findViewById(R.id.ask_price));
        tap(activity.findViewById(R.id.service_details));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Neither button may open a screen or a popup while the tile data is still missing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Without a tile id nothing is fetched. */
    @Test
    public void aMissingTileIdIsRefused() {
        // No typeId extra gives an id of 0, which is refused with a toast and no fetch.
        Robolectric.setupActivity(ProductDetailActivity.class);
        assertEquals("产品id为0", ShadowToast.getTextOfLatestToast());
    }
}
