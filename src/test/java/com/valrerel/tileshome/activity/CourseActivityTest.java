/*
 * Tests the course screen: the free-course and member-course tabs, opening a member course's
 * detail and playing one of its videos, and re-sorting. After playback it checks that the stored
 * play counts of both the video and its course went up by one. It also checks that changing the
 * sort reloads the lists, and that old rows vanish before the new data arrives. The list helper
 * finds a fragment's RecyclerView, waits for an exact row count and lays it out so view holders
 * exist for clicks.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.fragment.CourseFragment;
import com.valrerel.tileshome.fragment.CourseMemberFragment;
import com.valrerel.tileshome.fragment.CourseMenuFragment;
import com.valrerel.tileshome.fragment.CourseRemarkFragment;
import com.valrerel.tileshome.model.ItemCourse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StandInServer;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    /** 页面里某个fragment的列表，已排好版可以点击 */
    private static RecyclerView list(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type, int count) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                waitFor(() -> list.getAdapter().getItemCount() == count);
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        // No fragment of that type is attached; the failure message names the missing type.
        throw new AssertionError(type.getSimpleName());
    }

    private static String firstTitle(RecyclerView list) {
        // Reads the adapter's backing list rather than views, so it works without layout; it
        // assumes the first item is an ItemCourse.
        return ((ItemCourse) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0)).getCourseName();
    }

    /** 专业课程和会员课程两个标签都有内容；会员课程有目录和详情图，播放目录里的一期，播放次数加一 */
    @Test
    public void browseBothTabsAndPlayAMemberCourseVideo() {
        // The server is kept so its store can be read after playback.
        StandInServer server = server();
        loggedInUser("13740000005");
        CourseActivity courses = Robolectric.setupActivity(CourseActivity.class);
        // The free tab must finish loading its two courses before switching tabs.
        list(courses, CourseFragment.class, 2);
        ((SlidingTabLayout) courses.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
        assertEquals(1, ((ViewPager) courses.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView members = list(courses, CourseMemberFragment.class, 2);
        // The order of the member rows is not fixed by this test, so the row is picked by name;
        // the following steps then always open the same course.
        int row = "瓷砖选购入门".equals(((TextView) members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_name)).getText().toString()) ? 0 : 1;
        members.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent open = shadowOf(courses).getNextStartedActivity();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        assertEquals("已更新2期", ((TextView) detail.findViewById(R.id.course_num)).getText().toString());
        list(detail, CourseRemarkFragment.class, 2);
        RecyclerView videos = list(detail, CourseMenuFragment.class, 2);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();

        JSONObject video = server.store.find("video", "id", 1);
        JSONObject course = server.store.find("course", "id", 1);
        // The counts are captured before SimplePlayer is built, because building it is what
        // triggers the increase.
        int videoPlays = video.getIntValue("play_num");
        int coursePlays = course.getIntValue("play_num");
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, play.getLongExtra("videoId", 0));
        Robolectric.buildActivity(SimplePlayer.class, play).setup();
        // The video count is polled because the update is asynchronous; once it has risen, the
        // course count is expected to have risen by one as well.
        waitFor(() -> video.getIntValue("play_num") == videoPlays + 1);
        assertEquals(coursePlays + 1, course.getIntValue("play_num"));
    }

    /** 按播放排序会重新加载列表，播放多的在前；按时间排序回到最新的在前 */
    @Test
    public void theSortReloadsTheCourses() {
        server();
        CourseActivity courses = Robolectric.setupActivity(CourseActivity.class);
        RecyclerView free = list(courses, CourseFragment.class, 2);
        assertEquals("美缝剂怎么选", firstTitle(free));

        courses.findViewById(R.id.sort_by_playnum).performClick();
        // Both conditions are needed because the adapter may still hold its two old rows, in the
        // old order, until the reload arrives.
        waitFor(() -> free.getAdapter().getItemCount() == 2 && "三分钟学会挑瓷砖".equals(firstTitle(free)));
        // Drains pending main-looper work so the second sort click starts from a settled list.
        shadowOf(Looper.getMainLooper()).idle();
        courses.findViewById(R.id.sort_by_time).performClick();
        waitFor(() -> free.getAdapter().getItemCount() == 2 && "美缝剂怎么选".equals(firstTitle(free)));
    }

    /** 换排序后新列表到来之前，两个标签页都不再显示已清空的旧行，点不到它们 */
    @Test
    public void theOldRowsGoWhileTheSortReloads() {
        StandInServer server = server();
        CourseActivity courses = Robolectric.setupActivity(CourseActivity.class);
        RecyclerView free = list(courses, CourseFragment.class, 2);
        RecyclerView members = list(courses, CourseMemberFragment.class, 2);
        // 服务器还没回答时过一帧
        synchronized (server.store) {
            // The click and a 100ms frame run while the test holds the lock on server.store. Zero
            // children in both lists therefore means the old rows were cleared when the sort
            // changed, not replaced by new data.
            courses.findViewById(R.id.sort_by_playnum).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, free.getChildCount());
            assertEquals(0, members.getChildCount());
        }
        // After the lock is released, both tabs must refill to two rows.
        waitFor(() -> free.getAdapter().getItemCount() == 2 && members.getAdapter().getItemCount() == 2);
    }
}
