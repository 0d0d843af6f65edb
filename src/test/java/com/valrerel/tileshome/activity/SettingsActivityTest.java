/*
 * Covers the settings screens: changing the nickname and avatar, avatar edge cases across
 * recreation, logging out, the about pages and clearing the cache. Results are checked in three
 * places: the user JSON the server keeps, the "sp_user_info" preferences the app saves, and the
 * visible text. Avatar changes run as chooser popup, then camera or picker, then crop, then
 * upload. The crop helper answers a crop request by writing a bitmap into the output file the
 * screen asked for.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.takePhoto;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.LoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startServer() {
        server();
    }

    /**
     * The preferences file the app keeps login data in; every login check reads it.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user_info", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Job 39: 设置里改昵称；在个人资料里拍照、裁剪，上传后设为头像 */
    @Test
    public void changeTheNicknameAndTheAvatar() throws Exception {
        JSONObject user = loggedInUser("13760000002");
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        tap(settings.findViewById(R.id.username_view));
        // Tapping the nickname row opens a dialog instead of a screen, so the edit box is looked
        // up in the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nick_edittext)).setText("瓷砖控");
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitForToast("修改成功");
        // The server updates the stored user object in place, so the local user JSON shows the new
        // nickname once the change succeeds.
        assertEquals("瓷砖控", user.getString("nickName"));
        assertEquals("瓷砖控", prefs().getString("key_user_nick", ""));
        assertEquals("瓷砖控", text(settings, R.id.username));

        tap(settings.findViewById(R.id.mobile_view));
        SettingsPersonalActivity personal = next(settings, SettingsPersonalActivity.class);
        tap(personal.findViewById(R.id.headimg_view));
        takePhoto(personal);
        waitForToast("头像上传成功");
        // The logo is set to an address under the server's upload path, and the same value is
        // saved locally.
        assertTrue(user.getString("logo").startsWith(server().baseUrl + "files/upload"));
        assertEquals(user.getString("logo"), prefs().getString("key_user_logo", ""));
    }

    /** Job 39: 相册给不出图片路径时不崩溃也不裁剪；相机打开期间界面被回收重建，拍的照片照样去裁剪 */
    @Test
    public void avatarFromAnAlbumWithoutPathOrAfterTheScreenWasRebuilt() throws IOException {
        loggedInUser("13760000004");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ActivityController<SettingsPersonalActivity> personal = Robolectric.buildActivity(SettingsPersonalActivity.class).setup();
        // A media URI with no readable file path; both screens must start no crop for it.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        settings.get().onActivityResult(SettingsActivity.REQUEST_PICK, Activity.RESULT_OK, picked);
        personal.get().onActivityResult(SettingsPersonalActivity.REQUEST_PICK_IMAGE, Activity.RESULT_OK, picked);
        assertNull(shadowOf(settings.get()).getNextStartedActivityForResult());
        assertNull(shadowOf(personal.get()).getNextStartedActivityForResult());

        // Row 1 of each screen's popup starts the camera. Each screen is then recreated while the
        // camera is, in effect, open.
        for (ActivityController<?> screen : new ActivityController<?>[]{settings, personal}) {
            tap(screen.get().findViewById(R.id.headimg_view));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            row((RecyclerView) popup.getContentView(), 1).performClick();
            screen.recreate();
        }
        // The capture result carries no data, so each recreated screen must still know where its
        // photo was written.
        settings.get().onActivityResult(SettingsActivity.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        personal.get().onActivityResult(SettingsPersonalActivity.REQUEST_CAPTURE, Activity.RESULT_OK, null);
        crop(settings.get());
        crop(personal.get());
        // 裁剪程序打开期间界面又被重建，裁好的图照样上传
        settings.recreate();
        personal.recreate();
        settings.get().onActivityResult(SettingsActivity.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        personal.get().onActivityResult(SettingsPersonalActivity.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        // One success toast per screen gives a count of 2; nothing earlier in this test shows a
        // toast.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the crop the screen has just asked for, as the crop app would: a small picture in its output file. */
    private static void crop(Activity screen) throws IOException {
        // Asserts against SettingsActivity's crop code for both screens, so both must use the same
        // REQUEST_CROP value.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.REQUEST_CROP, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the media path onto external storage by dropping a leading "/external/":
        // "/external/a.jpg" becomes a.jpg under the external storage directory.
        try (OutputStream stream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")))) {
            // A 60 by 60 bitmap is written as PNG; Bitmap.compress ignores the quality value for
            // PNG.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Job 38: 从我的进设置退出登录：清掉本地登录信息，打开登录页，我的页显示“请登录” */
    @Test
    public void logOut() {
        loggedInUser("13760000003");
        MainActivity main = mainActivity();
        main.findViewById(R.id.rb_tab_five).performClick();
        // The fifth tab's page is attached asynchronously, so settings_view may not exist right
        // after the tab click.
        waitFor(() -> main.findViewById(R.id.settings_view) != null);
        tap(main.findViewById(R.id.settings_view));
        SettingsActivity settings = next(main, SettingsActivity.class);
        tap(settings.findViewById(R.id.logout_btn));
        // Logging out must open the login screen and finish settings, while MainActivity stays to
        // show the logged-out state.
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("请登录", text(main, R.id.username));
        assertFalse(prefs().getBoolean("key_had_login", true));
        // After logout the token preference holds this exact string, not an empty value.
        assertEquals("Just for Swagger Test,The userId is 1", prefs().getString("key_user_token", ""));
        // Joining the four values checks that each one is an empty string; a null would join as
        // "null" and fail.
        assertEquals("", prefs().getString("key_user_phone", null) + prefs().getString("key_user_nick", null)
                + prefs().getString("key_user_logo", null) + prefs().getString("key_user_reccode", null));
    }

    /** Job 40: 关于我们里的四个页面各用自己的标题和地址打开 */
    @Test
    public void legalPagesOpenFromAbout() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        tap(settings.findViewById(R.id.aboutus_view));
        AboutusActivity about = next(settings, AboutusActivity.class);
        assertEquals("关于瓷砖之家", text(about, R.id.tv_toolbar_title));
        int[] rows = {R.id.zhuce_view, R.id.falv_view, R.id.yinsi_view, R.id.aboutus_view};
        String[] titles = {"用户注册协议", "法律声明", "隐私条款", "关于我们"};
        String[] pages = {"zhuce", "falv", "yinsi", "aboutUs"};
        // 地址到了以后点开的页面才有地址
        waitFor(() -> {
            tap(about.findViewById(R.id.zhuce_view));
            return shadowOf(about).getNextStartedActivity().getStringExtra("url") != null;
        });
        // The arrays are index-aligned: row i must open titles[i] with the address page/pages[i].
        for (int i = 0; i < rows.length; i++) {
            tap(about.findViewById(rows[i]));
            H5Activity page = next(about, H5Activity.class);
            assertEquals(titles[i], text(page, R.id.tv_toolbar_title));
            WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.fl_h5_container)).getChildAt(0);
            assertEquals(server().baseUrl + "page/" + pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Job 41: 清除缓存后显示的缓存大小变为0 */
    @Test
    public void clearTheCache() throws Exception {
        // Writes 20 × 1024 = 20480 bytes into the cache directory, which the screen shows as
        // "20.00KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache").toPath(), new byte[20 * 1024]);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("20.00KB", text(settings, R.id.cache_text));
        tap(settings.findViewById(R.id.clean_cache_view));
        // After clearing, the size reads "0K", a different format from the non-empty size.
        assertEquals("0K", text(settings, R.id.cache_text));
    }
}
