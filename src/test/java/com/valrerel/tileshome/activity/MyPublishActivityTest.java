/*
 * Checks the My Publications screen, whose three fragments (reviews, questions, questions to
 * teachers) each load the logged-in user's own records into a RecyclerView. insert stores a row
 * for the user from alternating name and value arguments. The first test checks each tab's row
 * text, the status wording and the screen opened on click. The second test checks that
 * pull-to-refresh reloads the review tab and then ends, so it can be started again.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.activity.AskPriceOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {

    /**
     * fields are read as name, value pairs; an odd count makes fields[i + 1] run past the end and
     * throw.
     */
    private static void insert(String table, JSONObject user, Object... fields) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("id"));
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        server().store.insert(table, row);
    }

    /** Job 45: 我的发表的三个标签页列出本人的口碑、问题和向名师的提问，点开各自的详情 */
    @Test
    public void myPublicationsListWhatIWrote() {
        JSONObject user = loggedInUser("13760000012");
        // Review status 0 is expected to show as 审核中, question status 1 as 已审核, and isAnswer 1 on
        // a teacher question as 已解答.
        insert("comment", user, "tileId", 1, "title", "木纹砖铺客厅很温馨", "status", 0);
        insert("question", user, "title", "阳台用什么砖？", "content", "朝西的封闭阳台", "image", "", "answerNum", 1, "status", 1);
        insert("teacherQuestion", user, "teacherId", 1, "content", "瓷砖留缝多少合适？", "answerContent", "一般留2毫米。", "isAnswer", 1);

        MyPublishActivity page = Robolectric.setupActivity(MyPublishActivity.class);
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        // Tabs and their lists fill asynchronously, so the wait needs all three tabs present and
        // each list holding its single row.
        waitFor(() -> tabs.size() == 3 && lists(tabs, 0).getAdapter().getItemCount() == 1
                && lists(tabs, 1).getAdapter().getItemCount() == 1 && lists(tabs, 2).getAdapter().getItemCount() == 1);

        View review = row(lists(tabs, 0), 0);
        assertEquals("木纹砖铺客厅很温馨", text(review, R.id.title));
        assertEquals("审核中", text(review, R.id.status));
        review.findViewById(R.id.root_view).performClick();
        // The click must pass the id the store gave the review, looked up by title because the
        // store assigns it on insert.
        assertEquals(server().store.find("comment", "title", "木纹砖铺客厅很温馨").getLongValue("id"),
                shadowOf(page).getNextStartedActivity().getLongExtra("commentId", 0));

        View question = row(lists(tabs, 1), 0);
        assertEquals("阳台用什么砖？", text(question, R.id.title));
        assertEquals("已审核", text(question, R.id.status));
        question.findViewById(R.id.root_view).performClick();
        assertEquals(QuestionReplyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        View toTeacher = row(lists(tabs, 2), 0);
        // The teacher tab puts 讲师回复: in front of the question text and shows the answer in the
        // content view.
        assertEquals("讲师回复: 瓷砖留缝多少合适？", text(toTeacher, R.id.title));
        assertEquals("一般留2毫米。", text(toTeacher, R.id.content));
        assertEquals("已解答", text(toTeacher, R.id.status));
        toTeacher.findViewById(R.id.root_view).performClick();
        Intent teacher = shadowOf(page).getNextStartedActivity();
        assertEquals(TeacherReplyActivity.class.getName(), teacher.getComponent().getClassName());
        // teacherId comes from the stored teacher question, which was inserted with teacherId 1.
        assertEquals(1, teacher.getLongExtra("teacherId", 0));
    }

    /** 下拉刷新列出新发的口碑，刷新随后结束，还能再刷新 */
    @Test
    public void pullingRefreshesAndEnds() {
        JSONObject user = loggedInUser("13760000013");
        insert("comment", user, "tileId", 1, "title", "仿古砖铺阳台", "status", 0);
        MyPublishActivity page = Robolectric.setupActivity(MyPublishActivity.class);
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        waitFor(() -> tabs.size() == 3 && lists(tabs, 0).getAdapter().getItemCount() == 1);
        // Added after the first load, so only a refresh can make it appear.
        insert("comment", user, "tileId", 2, "title", "木纹砖铺书房", "status", 0);
        // The refresh layout is the review list's direct parent.
        SmartRefreshLayout pull = (SmartRefreshLayout) lists(tabs, 0).getParent();
        // autoRefresh returns true only if a refresh could start; the second true, after the list
        // reached 2 rows, shows the first refresh had finished.
        assertTrue(pull.autoRefresh());
        waitFor(() -> lists(tabs, 0).getAdapter().getItemCount() == 2);
        assertTrue(pull.autoRefresh());
    }

    /**
     * Finds the RecyclerView inside the fragment's view at the given tab position; the view must
     * already exist.
     */
    private static RecyclerView lists(List<Fragment> tabs, int position) {
        return tabs.get(position).getView().findViewById(R.id.recycler_view);
    }
}
