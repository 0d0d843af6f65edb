package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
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
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        hall.findViewById(R.id.publish_question_view).performClick();
        Intent open = shadowOf(hall).getNextStartedActivity();
        ReleaseQuestionActivity release = Robolectric.buildActivity(ReleaseQuestionActivity.class, open).setup().get();

        release.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.title)).setText("地暖上能铺瓷砖吗？");
        ((EditText) release.findViewById(R.id.content)).setText("新房装了水地暖，担心瓷砖开裂。");
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.commit_btn).performClick();
        waitFor(release::isFinishing);

        List<Visitable> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        waitFor(() -> !rows.isEmpty() && "地暖上能铺瓷砖吗？".equals(((ItemMsgAskAnswer) rows.get(0)).getName()));
    }

    /** 拍照、裁剪后上传图片，发布的问题带上图片地址 */
    @Test
    public void aPhotoIsUploadedAndReleasedWithTheQuestion() throws Exception {
        loggedInUser("13740000002");
        ReleaseQuestionActivity release = Robolectric.setupActivity(ReleaseQuestionActivity.class);
        // 与手机上一样，公共图片目录在外部存储下
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        release.findViewById(R.id.add_pic_view).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) popup.getContentView();
        items.measure(0, 0);
        items.layout(0, 0, 1080, 400);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(release);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 裁剪程序把结果写进输出文件（FileProvider的external根即外部存储）
        try (OutputStream stream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")))) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> release.findViewById(R.id.image_view2).getVisibility() == View.GONE);

        ((EditText) release.findViewById(R.id.title)).setText("这种砖缝正常吗？");
        ((EditText) release.findViewById(R.id.content)).setText("见图。");
        release.findViewById(R.id.commit_btn).performClick();
        waitFor(release::isFinishing);
        JSONObject question = server().store.find("question", "title", "这种砖缝正常吗？");
        assertTrue(question.getString("image").startsWith(server().baseUrl + "files/upload"));
    }
}
