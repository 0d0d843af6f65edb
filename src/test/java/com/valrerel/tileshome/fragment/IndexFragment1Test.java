/*
 * Drives the home tab of MainActivity under Robolectric against the TestSupport server, covering
 * the banner pages, the five quick-menu entries, the search box, the news tabs, pull-to-refresh
 * and the city label. Each test starts from mainActivity(), clicks real views through clicked(),
 * and checks the Intent that the click started. Some tests also build the target activity from
 * that Intent to prove it can open with it. newsList() finds one news tab's RecyclerView among the
 * home fragment's child fragments, and row() lays that list out so its view holders exist. Tests
 * that set the amap.location property rely on noLocation() to clear it afterwards.
 */
package com.valrerel.tileshome.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.ArticleDetailActivity;
import com.valrerel.tileshome.activity.ArticleDetailActivity1;
import com.valrerel.tileshome.activity.BrandDetailActivity;
import com.valrerel.tileshome.activity.BrandListActivity;
import com.valrerel.tileshome.activity.JiangtangActivity;
import com.valrerel.tileshome.activity.PaihangActivity;
import com.valrerel.tileshome.activity.PutiezhushouActivity;
import com.valrerel.tileshome.activity.QiyePeitaoActivity;
import com.valrerel.tileshome.activity.SelectCityActivity1;
import com.valrerel.tileshome.activity.SimplePlayer;
import com.valrerel.tileshome.activity.ZhaoshangActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragment1Test {

    /**
     * Runs after every test so that a location set by one test does not carry into the next test
     * in the same JVM.
     */
    @After
    public void noLocation() {
        System.clearProperty("amap.location");
    }

    /**
     * Reads the app's "sp_user_info" preferences and gives null for a key never written; the city
     * tests use it to see what the label code saved.
     */
    private static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Clicks a view and gives the screen it opened; the idle lets ButterKnife take clicks again. */
    private static Intent clicked(MainActivity main, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one pending started Intent. If the click started nothing, this is null
        // and the callers' getComponent() throws.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The rows of one news tab (0 资讯 … 3 风水), laid out once its page arrived. */
    private static RecyclerView newsList(MainActivity main, int type) {
        // The home fragment is found by its tag; the news tabs are its child fragments, told apart
        // by the "type" int in their arguments.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("IndexFragment1");
        // A one-slot array lets the lambda given to waitFor hand the found list back out, because
        // captured locals must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                // A tab whose view is still null has not been created yet, so it is skipped and
                // the next poll tries again.
                if (tab.getArguments().getInt("type") == type && tab.getView() != null) {
                    list[0] = tab.getView().findViewById(R.id.recycler_view);
                }
            }
            // The wait needs at least one row, not just the list, so callers get a tab whose first
            // page is already loaded.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** A list row's view, the list laid out tall enough to hold all its rows. */
    private static View row(RecyclerView list, int position, int id) {
        // The list is measured and laid out at exactly 1080 by 8000 px so that every row the tests
        // reach gets bound. Without a layout, findViewHolderForAdapterPosition gives null and the
        // chained call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void bannersOpenByType() {
        MainActivity main = mainActivity();
        Banner banner = main.findViewById(R.id.banner);
        // The Banner's first child is taken as its ViewPager. Waiting for more than one child
        // makes sure both pages clicked below exist.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 1);

        // Page 0 must open ArticleDetailActivity with the web page url, and page 1 must open
        // BrandDetailActivity with brandId 1.
        Intent article = clicked(main, pages.getChildAt(0));
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(server().baseUrl + "page/news_ceramic", article.getStringExtra("url"));
        // Building and setting up the target with this Intent checks that it starts without
        // throwing.
        Robolectric.buildActivity(ArticleDetailActivity.class, article).setup();

        Intent brand = clicked(main, pages.getChildAt(1));
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(1L, brand.getLongExtra("brandId", 0));
    }

    @Test
    public void quickMenuAndSearchOpenTheirScreens() {
        MainActivity main = mainActivity();
        // menus[i] is paired with screens[i], so the two arrays must keep the same length and
        // order.
        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5};
        Class<?>[] screens = {PaihangActivity.class, PutiezhushouActivity.class, JiangtangActivity.class,
                ZhaoshangActivity.class, QiyePeitaoActivity.class};
        for (int i = 0; i < menus.length; i++) {
            assertEquals(screens[i].getName(), clicked(main, main.findViewById(menus[i])).getComponent().getClassName());
        }
        Intent search = clicked(main, main.findViewById(R.id.input_et));
        assertEquals(BrandListActivity.class.getName(), search.getComponent().getClassName());
        // The search box reuses BrandListActivity and tells it apart with flag 1.
        assertEquals(1, search.getIntExtra("flag", 0));
    }

    @Test
    public void newsRowsOpenTheirArticleOrVideo() {
        MainActivity main = mainActivity();
        // 资讯：最新的两条只有HTML内容，第三条是网页，其后是广告
        RecyclerView news = newsList(main, 0);
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals("卫生间防滑砖的选购要点", ((TextView) row(news, 0, R.id.title)).getText().toString());
        // Row 1 has only HTML content, so it opens ArticleDetailActivity1, whose html_text must
        // then show the article body. Row 2 is a web article and opens ArticleDetailActivity with
        // its url.
        Intent html = clicked(main, row(news, 1, R.id.root_view));
        assertEquals(ArticleDetailActivity1.class.getName(), html.getComponent().getClassName());
        ArticleDetailActivity1 htmlPage = Robolectric.buildActivity(ArticleDetailActivity1.class, html).setup().get();
        assertTrue(((TextView) htmlPage.findViewById(R.id.html_text)).getText().toString().contains("色差小的质量更稳定"));
        Intent web = clicked(main, row(news, 2, R.id.root_view));
        assertEquals(ArticleDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server().baseUrl + "page/news_ceramic", web.getStringExtra("url"));

        // Type 2 is the video tab; its first row must open SimplePlayer with that video's title
        // and file url.
        RecyclerView videos = newsList(main, 2);
        Intent video = clicked(main, row(videos, 0, R.id.root_view));
        assertEquals(SimplePlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("美缝施工全过程", video.getStringExtra("title"));
        assertEquals(server().baseUrl + "files/video_meifeng.mp4", video.getStringExtra("url"));
        Robolectric.buildActivity(SimplePlayer.class, video).setup();
    }

    /** 下拉刷新资讯，新一页到来之前过一帧，旧行不再显示 */
    @Test
    public void pullingTheNewsDropsTheOldRows() {
        RecyclerView news = newsList(mainActivity(), 0);
        row(news, 0, R.id.title);
        // The refresh and 100 ms of main-looper time run while the test holds server().store's
        // lock. A handler that locks the same store cannot reply until the block ends, so the
        // check sees the list between clearing and reloading.
        synchronized (server().store) {
            ((SmartRefreshLayout) news.getParent()).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Zero children shows that the old rows were dropped when the refresh started, not
            // left on screen until they were replaced.
            assertEquals(0, news.getChildCount());
        }
        // Once the lock is released, the reload must bring back the same 4 rows.
        waitFor(() -> news.getAdapter().getItemCount() == 4);
    }

    @Test
    public void locationFillsTheCityLabel() {
        TextView label = mainActivity().findViewById(R.id.city_view);
        // With no location property, the label settles on the unknown-city text, yet
        // key_location_city still holds a city.
        waitFor(() -> label.getText().toString().equals("未知"));
        assertEquals("杭州市", pref("key_location_city"));

        // The value reads as city, latitude and longitude separated by commas. It is set before
        // the second mainActivity() call, which must then show Nanjing and save both the city and
        // the latitude.
        System.setProperty("amap.location", "南京市,32.06,118.79");
        TextView located = mainActivity().findViewById(R.id.city_view);
        waitFor(() -> located.getText().toString().equals("南京市"));
        assertEquals("南京市", pref("key_location_city"));
        assertEquals("32.06", pref("key_location_latitude"));
    }

    @Test
    public void chosenCityUpdatesTheLabel() {
        MainActivity main = mainActivity();
        Intent pick = clicked(main, main.findViewById(R.id.city_view));
        assertEquals(SelectCityActivity1.class.getName(), pick.getComponent().getClassName());
        SelectCityActivity1 cities = Robolectric.buildActivity(SelectCityActivity1.class, pick).setup().get();
        RecyclerView list = cities.findViewById(R.id.recycler_list);
        // 定位、热门两行之后是A–Z城市
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        // The scan starts at position 2, the first city row, and walks down until the name
        // matches. If the city were absent, row() would eventually throw.
        int ningbo = 2;
        while (!((TextView) row(list, ningbo, R.id.text_item_name)).getText().toString().equals("宁波市")) {
            ningbo++;
        }
        // One click must finish the picker and carry the city both to the home label and to
        // preferences.
        row(list, ningbo, R.id.root_view).performClick();

        assertTrue(cities.isFinishing());
        assertEquals("宁波市", ((TextView) main.findViewById(R.id.city_view)).getText().toString());
        assertEquals("宁波市", pref("key_location_city"));
    }
}
