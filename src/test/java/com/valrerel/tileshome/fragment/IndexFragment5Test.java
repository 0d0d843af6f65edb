/*
 * Tests the fifth tab, the user's own page. meTab() opens a fresh MainActivity, switches to that
 * tab and waits until the username view exists. The first test checks the logged-out state, where
 * my-collection opens LoginActivity. It then logs in with loggedInUser and checks a new screen,
 * where my-collection opens MyCollectionActivity. The second test changes the stored nickname and
 * checks that pull-to-refresh shows it.
 */
package com.valrerel.tileshome.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.LoginActivity;
import com.valrerel.tileshome.activity.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragment5Test {

    private static MainActivity meTab() {
        MainActivity main = mainActivity();
        main.findViewById(R.id.rb_tab_five).performClick();
        // The username view exists only once the tab's fragment view is attached, so the helper
        // polls for it.
        waitFor(() -> main.findViewById(R.id.username) != null);
        return main;
    }

    /**
     * Takes one pending started Intent and asserts its target class; it throws when nothing was
     * started.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Job 42: 未登录时显示“请登录”，点我的收藏打开登录页；登录后显示手机号和昵称，我的收藏打开收藏页 */
    @Test
    public void theMeTabShowsTheLoggedInUser() {
        MainActivity main = meTab();
        assertEquals("请登录", ((TextView) main.findViewById(R.id.username)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.nick_name).getVisibility());
        tap(main.findViewById(R.id.my_collect));
        started(main, LoginActivity.class);

        loggedInUser("13760000001");
        // A new screen is built after login because the first one has already drawn the logged-out
        // state.
        MainActivity again = meTab();
        assertEquals("13760000001", ((TextView) again.findViewById(R.id.username)).getText().toString());
        TextView nick = again.findViewById(R.id.nick_name);
        assertEquals("用户0001", nick.getText().toString());
        assertEquals(View.VISIBLE, nick.getVisibility());
        tap(again.findViewById(R.id.my_collect));
        assertEquals("我的收藏", started(again, MyCollectionActivity.class).getStringExtra("title"));
    }

    /** 下拉刷新我的页面，重新显示保存的用户信息，刷新随即结束，还能再刷新 */
    @Test
    public void pullingTheMeTabShowsTheStoredUserAndEnds() {
        loggedInUser("13760000002");
        MainActivity main = meTab();
        // The nickname is changed after the tab has drawn, and commit() writes it synchronously.
        // Only a refresh that rereads preferences can therefore show it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).edit()
                .putString("key_user_nick", "小王").commit();
        SmartRefreshLayout pull = main.getSupportFragmentManager().findFragmentByTag("IndexFragment5").getView().findViewById(R.id.srl_fragment_me);
        // The second autoRefresh() must also return true, which the test takes as showing that the
        // first refresh had already ended.
        assertTrue(pull.autoRefresh());
        assertEquals("小王", ((TextView) pull.findViewById(R.id.nick_name)).getText().toString());
        assertTrue(pull.autoRefresh());
    }
}
