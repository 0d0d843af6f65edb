package com.valrerel.tileshome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.activity.AskPriceOrderActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    /** Job 44: 消息中心只列出发给本人的消息，新的在前 */
    @Test
    public void myMessagesAreListedNewestFirst() {
        JSONObject user = loggedInUser("13760000011");
        String[][] messages = {{"欢迎加入瓷砖之家！", "2024-05-01 09:00:00"}, {"您的提问有了新回答", "2024-05-02 10:30:00"}};
        for (String[] m : messages) {
            JSONObject message = new JSONObject();
            message.put("userId", user.getLongValue("id"));
            message.put("content", m[0]);
            server().store.insert("message", message).put("ct", m[1]);
        }

        MsgCenterActivity page = Robolectric.setupActivity(MsgCenterActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        assertEquals("您的提问有了新回答", text(newest, R.id.content));
        assertEquals("2024-05-02 10:30:00", text(newest, R.id.time));
        assertEquals("欢迎加入瓷砖之家！", text(row(list, 1), R.id.content));
    }
}
