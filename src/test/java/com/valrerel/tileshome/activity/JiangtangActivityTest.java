/*
 * Tests the question hall: it waits for at least three questions and lays the list out so rows can
 * be clicked. It opens the last row and checks that the intent carries questionId 1, then builds
 * the reply screen and checks its title and single reply.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JiangtangActivityTest {

    @Before
    public void startServer() {
        server();
    }

    /** 问答大厅列出问题，点开一个问题看到它的回答 */
    @Test
    public void browseTheHallAndOpenAQuestion() {
        JiangtangActivity hall = Robolectric.setupActivity(JiangtangActivity.class);
        RecyclerView list = hall.findViewById(R.id.recycler_view1);
        // At least three, not an exact count, so extra questions in the data don't fail the test.
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // Without a measure and layout pass the list has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int row = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent open = shadowOf(hall).getNextStartedActivity();
        assertEquals(QuestionReplyActivity.class.getName(), open.getComponent().getClassName());
        // The last row must be the question with id 1; the default of 0 makes a missing extra
        // fail.
        assertEquals(1, open.getLongExtra("questionId", 0));
        QuestionReplyActivity question = Robolectric.buildActivity(QuestionReplyActivity.class, open).setup().get();
        assertEquals("客厅选抛釉砖还是大理石瓷砖？", ((TextView) question.findViewById(R.id.question_title)).getText().toString());
        RecyclerView replies = question.findViewById(R.id.recycler_view1);
        // Replies load asynchronously after the screen is set up, so the count is polled.
        waitFor(() -> replies.getAdapter().getItemCount() == 1);
    }
}
