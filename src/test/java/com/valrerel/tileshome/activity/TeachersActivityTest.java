/*
 * Walks from the teacher list into a teacher's reply page and introduction, posts a question, and
 * checks that it appears first in that teacher's questions. A teacher on an ended row instead gets
 * a dialog and no navigation. openTeacher is shared by both tests and assumes the seed returns
 * exactly three teachers.
 */
package com.valrerel.tileshome.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemTeacherReply;
import com.valrerel.tileshome.model.Visitable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeachersActivityTest {

    /** 打开名师列表，点第几位名师（seed里 0、1 解答中，2 已结束） */
    private static TeachersActivity openTeacher(int row) {
        // Starts the server before the activity loads its list.
        server();
        TeachersActivity teachers = Robolectric.setupActivity(TeachersActivity.class);
        RecyclerView list = teachers.findViewById(R.id.recycler_view);
        // Rows are clicked by adapter position, so the list must hold all three seeded teachers
        // before the click.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView has no view holders until it is measured and laid out. Laying it out at
        // 1080 by 1920 creates the rows, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return teachers;
    }

    /** 向解答中的名师提问：看过名师简介，提问成功，问题出现在这位名师的列表里 */
    @Test
    public void askAnOpenTeacher() {
        loggedInUser("13740000004");
        Intent open = shadowOf(openTeacher(1)).getNextStartedActivity();
        assertEquals(TeacherReplyActivity.class.getName(), open.getComponent().getClassName());
        TeacherReplyActivity teacher = Robolectric.buildActivity(TeacherReplyActivity.class, open).setup().get();
        RecyclerView questions = teacher.findViewById(R.id.recycler_view1);
        TextView name = teacher.findViewById(R.id.teacher_name);
        // The name is filled after the reply page loads; 刘德明 is the teacher at seed row 1.
        waitFor(() -> "刘德明".equals(name.getText().toString()));
        teacher.findViewById(R.id.introduction_view).performClick();
        TeacherIntroduceActivity intro = Robolectric.buildActivity(TeacherIntroduceActivity.class,
                shadowOf(teacher).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) intro.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Idling the main looper runs work the two activities have queued before the question is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) teacher.findViewById(R.id.question_edit)).setText("岩板台面怎么防止开裂？");
        teacher.findViewById(R.id.ask_btn).performClick();
        waitForToast("提问成功");
        List<Visitable> rows = ((MultiTypeAdapter) questions.getAdapter()).getItems();
        // The condition rereads rows on every check, and the new question is expected at index 0,
        // ahead of any earlier questions.
        waitFor(() -> !rows.isEmpty() && "岩板台面怎么防止开裂？".equals(((ItemTeacherReply) rows.get(0)).getQuestionContent()));
        assertEquals("等待解答", ((ItemTeacherReply) rows.get(0)).getReplyStatus());
    }

    /** 已结束的名师不能打开，提示解答已结束 */
    @Test
    public void anEndedTeacherShowsTheEndTip() {
        TeachersActivity teachers = openTeacher(2);
        assertNull(shadowOf(teachers).getNextStartedActivity());
        // Clicking the ended teacher shows an AlertDialog instead of starting an activity, so the
        // dialog's message is what the test checks.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该名师解答已结束", shadowOf(tip).getMessage().toString());
    }
}
