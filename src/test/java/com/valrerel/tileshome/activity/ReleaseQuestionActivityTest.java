/*
 * Covers publishing a question from the Q&A hall, attaching a photo, and two camera and picker
 * edge cases. A question must have a title before commit. After a successful commit the release
 * screen finishes and the hall's list shows the new question first. Photos go through a chooser
 * popup (row 0 picks an image, row 1 opens the camera), then a crop, then an upload whose address
 * is stored on the question.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.Visitable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.takePhoto;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseQuestionActivityTest {

    @Before
    public void startServer() {
        server();
    }

    /** 标题为空时提示；填好后发布，问答大厅的列表刷新，新问题排在最前 */
    @Test
    public void releaseAQuestionAndSeeItListed() {
        loggedInUser("13740000001");
        JiangtangActivity hall = Robolectric.setupActivity(JiangtangActivity.class);
        RecyclerView list = hall.findViewById(R.id.recycler_view1);
        // Waits for the hall's initial load, so the later change to row 0 comes from the refresh
        // after publishing.
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        hall.findViewById(R.id.publish_question_view).performClick();
        Intent open = shadowOf(hall).getNextStartedActivity();
        ReleaseQuestionActivity release = Robolectric.buildActivity(ReleaseQuestionActivity.class, open).setup().get();

        release.findViewById(R.id.commit_btn).performClick();
        // The empty-title check is made before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.title)).setText("地暖上能铺瓷砖吗？");
        ((EditText) release.findViewById(R.id.content)).setText("新房装了水地暖，担心瓷砖开裂。");
        // Lets the text changes settle before the second commit reads them.
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.commit_btn).performClick();
        waitFor(release::isFinishing);

        // The list is taken once and polled afterwards, which works only while the adapter updates
        // this same list in place.
        List<Visitable> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        waitFor(() -> !rows.isEmpty() && "地暖上能铺瓷砖吗？".equals(((ItemMsgAskAnswer) rows.get(0)).getName()));
    }

    /** 拍照、裁剪后上传图片，发布的问题带上图片地址 */
    @Test
    public void aPhotoIsUploadedAndReleasedWithTheQuestion() throws Exception {
        loggedInUser("13740000002");
        ReleaseQuestionActivity release = Robolectric.setupActivity(ReleaseQuestionActivity.class);
        release.findViewById(R.id.add_pic_view).performClick();
        takePhoto(release);
        // Commits only after image_view2 is hidden, so the question is sent with the uploaded
        // address rather than without one.
        waitFor(() -> release.findViewById(R.id.image_view2).getVisibility() == View.GONE);

        ((EditText) release.findViewById(R.id.title)).setText("这种砖缝正常吗？");
        ((EditText) release.findViewById(R.id.content)).setText("见图。");
        release.findViewById(R.id.commit_btn).performClick();
        waitFor(release::isFinishing);
        JSONObject question = server().store.find("question", "title", "这种砖缝正常吗？");
        // The stored image must be an address under the server's upload path, which shows the
        // upload ran before the publish.
        assertTrue(question.getString("image").startsWith(server().baseUrl + "files/upload"));
    }

    /** 相机打开时页面被重建（如转屏），拍完照照样去裁剪 */
    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsCropped() {
        ActivityController<ReleaseQuestionActivity> controller = Robolectric.buildActivity(ReleaseQuestionActivity.class).setup();
        controller.get().findViewById(R.id.add_pic_view).performClick();
        // Row 1 of the chooser popup starts the camera.
        row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1).performClick();
        controller.recreate();
        // The capture result reaches the recreated instance with no data intent, so the screen
        // must still find the photo after recreation and go on to the crop.
        controller.get().onActivityResult(ReleaseQuestionActivity.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        assertEquals(ReleaseQuestionActivity.REQUEST_CROP, shadowOf(controller.get()).getNextStartedActivityForResult().requestCode);
    }

    /** 从没有本地文件的来源（如云盘）选图：不去裁剪，页面照常 */
    @Test
    public void aPictureWithoutALocalFileIsLeftOut() {
        ReleaseQuestionActivity release = Robolectric.setupActivity(ReleaseQuestionActivity.class);
        release.findViewById(R.id.add_pic_view).performClick();
        // Row 0 of the popup starts the picker.
        row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0).performClick();
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        // A content URI from a documents provider offers no file path; the screen must then skip
        // the crop, so no result-bearing start follows.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.google.android.apps.docs.storage/document/1")));
        assertNull(shadowOf(release).getNextStartedActivityForResult());
    }
}
