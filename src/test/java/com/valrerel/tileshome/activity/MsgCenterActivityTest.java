/*
 * Checks the message centre screen against the test server: each test stores messages for a
 * logged-in user, opens the screen and waits for its RecyclerView to fill. The second test loads a
 * full first page, makes the server fail the next load-more once, and checks that a second pull-up
 * fetches the remaining row. pullUp and failsOnce are static so the collection tests can reuse
 * them. failsOnce swaps the server's handler for a path and relies on the next request to that
 * path putting the usual handler back.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StandInServer;

import static com.valrerel.tileshome.TestSupport.frame;
import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.AskPriceOrderActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    /** Job 44: 消息中心只列出发给本人的消息，新的在前 */
    @Test
    public void myMessagesAreListedNewestFirst() {
        // Logs this number in and returns the user's record, whose id ties each stored message to
        // the screen's owner.
        JSONObject user = loggedInUser("13760000011");
        String[][] messages = {{"欢迎加入瓷砖之家！", "2024-05-01 09:00:00"}, {"您的提问有了新回答", "2024-05-02 10:30:00"}};
        for (String[] m : messages) {
            JSONObject message = new JSONObject();
            message.put("userId", user.getLongValue("id"));
            message.put("content", m[0]);
            // Sets ct on the row that insert returns, giving each message a fixed time; the second
            // message is the later one, so it must come first in the list.
            server().store.insert("message", message).put("ct", m[1]);
        }

        MsgCenterActivity page = Robolectric.setupActivity(MsgCenterActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The screen loads asynchronously, so the test polls the adapter count instead of reading
        // the rows straight after setup.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        assertEquals("您的提问有了新回答", text(newest, R.id.content));
        assertEquals("2024-05-02 10:30:00", text(newest, R.id.time));
        assertEquals("欢迎加入瓷砖之家！", text(row(list, 1), R.id.content));
    }

    /** Job 44: 加载更多时服务器繁忙，再上拉一次补上那一页 */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        JSONObject user = loggedInUser("13760000013");
        // 21 messages against a first page of 20 (checked at the next wait) leave exactly one row
        // for the load-more page.
        for (int i = 1; i <= 21; i++) {
            JSONObject message = new JSONObject();
            message.put("userId", user.getLongValue("id"));
            message.put("content", "消息" + i);
            server().store.insert("message", message);
        }
        MsgCenterActivity page = Robolectric.setupActivity(MsgCenterActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Installed only after the first page has arrived, so the initial load is not the request
        // that fails.
        failsOnce("member/messageCenter");
        pullUp(page, list);
        waitForToast("服务器繁忙，请稍后再试");
        // A second pull after the failure must ask for the same page again; reaching 21 and not 20
        // shows the failed page was requested once more.
        pullUp(page, list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    /** Scrolls the list to its last row and pulls up once (load more). */
    static void pullUp(Activity page, RecyclerView list) {
        frame(list);
        // Scrolls far beyond any real list height so the list rests on its last row before the
        // drag starts.
        list.scrollBy(0, 100000);
        View layout = page.findViewById(R.id.srl_fragment_me);
        long t = SystemClock.uptimeMillis();
        // Down at y 1500, move to y 1000, up: an upward drag of 500 pixels on the refresh layout,
        // within 100 ms, which is what triggers load more.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 1000, 0));
    }

    /** The server answers the next request to this path with an error code (busy), later ones as usual. */
    @SuppressWarnings("unchecked")
    static void failsOnce(String path) throws ReflectiveOperationException {
        StandInServer server = server();
        // The server keeps its handlers in a private routes map, so reflection is the only way to
        // read the handler currently registered for the path.
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        // The usual handler must be captured before server.on replaces it, or it could not be put
        // back.
        StandInServer.Handler usual = ((Map<String, StandInServer.Handler>) routes.get(server)).get(path);
        server.on(path, req -> {
            // Restores the usual handler before throwing, so only this one request fails and every
            // later request to the path is answered as normal.
            server.on(path, usual);
            throw new StandInServer.Fail(500, "服务器繁忙，请稍后再试");
        });
    }
}
