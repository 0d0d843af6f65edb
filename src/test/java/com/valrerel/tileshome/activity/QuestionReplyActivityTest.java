/*
 * Checks answering a question and replying to that answer on QuestionReplyActivity. A question row
 * is inserted straight into the server store and handed to the screen as both an id extra and an
 * ItemMsgAskAnswer. The answer and the reply go through the same edit box and ask button; tapping
 * an answer's reply button switches the next send into a reply to that answer. The result is read
 * from the adapter's items and from the inserted JSON object itself.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.ItemQuestionReply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionReplyActivityTest {

    /** 回答问题，再回复这条回答：都显示在问题下，问题的回答数随之增加 */
    @Test
    public void answerAQuestionAndReplyToAnAnswer() {
        StandInServer server = server();
        JSONObject user = loggedInUser("13740000003");
        JSONObject question = new JSONObject();
        question.put("userId", user.get("id"));
        question.put("title", "阳台用什么砖防滑？");
        question.put("content", "开放式阳台，下雨会淋到。");
        question.put("image", "");
        question.put("answerNum", 0);
        // The insert runs under the store's lock so it does not race the server thread. It also
        // sets the id on the same object, which is read back just below.
        synchronized (server.store) {
            server.store.insert("question", question);
        }
        ItemMsgAskAnswer item = new ItemMsgAskAnswer();
        item.setId(question.getLongValue("id"));
        item.setName(question.getString("title"));
        Intent intent = new Intent().putExtra("questionId", item.getId()).putExtra("itemMsgAskAnswer", item);
        QuestionReplyActivity activity = Robolectric.buildActivity(QuestionReplyActivity.class, intent).setup().get();
        RecyclerView replies = activity.findViewById(R.id.recycler_view1);
        EditText edit = activity.findViewById(R.id.question_edit);

        edit.setText("选防滑系数高的仿古砖。");
        activity.findViewById(R.id.ask_btn).performClick();
        waitForToast("回复成功");
        waitFor(() -> replies.getAdapter().getItemCount() == 1);

        // Measuring and laying out the list gives it real children, without which
        // findViewHolderForAdapterPosition returns null.
        replies.measure(0, 0);
        replies.layout(0, 0, 1080, 1920);
        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_btn).performClick();
        edit.setText("仿古砖好打理吗？");
        // Lets the reply-button tap and the text change settle before sending, so the send goes
        // out as a reply to the answer.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ask_btn).performClick();
        // The reply does not add a top-level row; it appears in the first answer's reply list, so
        // both conditions are polled together.
        waitFor(() -> replies.getAdapter().getItemCount() == 1
                && ((ItemQuestionReply) ((MultiTypeAdapter) replies.getAdapter()).getItems().get(0)).getReplyList().size() == 1);
        ItemQuestionReply answer = (ItemQuestionReply) ((MultiTypeAdapter) replies.getAdapter()).getItems().get(0);
        assertEquals("仿古砖好打理吗？", answer.getReplyList().get(0).getContent());
        // The store keeps the inserted object itself, so its answerNum is read after the server
        // has updated it. The answer and the reply each counted once, giving 2.
        assertEquals(2, question.getIntValue("answerNum"));
    }
}
