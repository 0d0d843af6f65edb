/*
 * Robolectric tests of MainActivity: switching the five bottom tabs, closing when permissions are
 * refused, and the version check that offers, downloads and installs a newer APK from the
 * StandInServer. TestSupport.mainActivity provides a started activity with permissions already
 * granted. A test that adds server data removes it afterwards, so later tests see the store as
 * before.
 */
package com.valrerel.tileshome;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StandInServer;

import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchBetweenTheFiveScreens() {
        MainActivity main = mainActivity();
        int[] tabs = {R.id.rb_tab_two, R.id.rb_tab_three, R.id.rb_tab_four, R.id.rb_tab_five, R.id.rb_tab_one};
        // The tags follow the tab order, and tab one comes last, so leaving the start tab and
        // coming back to it are both checked.
        String[] tags = {"IndexFragment2", "IndexFragment3", "IndexFragment4", "IndexFragment5", "IndexFragment1"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // 各页的请求有了回答
            long answered = System.currentTimeMillis() + 500;
            // Runs the main looper for half a second so the requests each tab starts can be
            // answered before checking.
            waitFor(() -> System.currentTimeMillis() > answered);
            for (String tag : tags) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
                // A fragment must be visible exactly when it belongs to the tab just clicked; a
                // missing fragment counts as not visible, and the tag is the failure message.
                assertEquals(tag, tag.equals(tags[i]), fragment != null && fragment.isVisible());
            }
        }
    }

    @Test
    public void refusedPermissionsCloseTheApp() {
        // Uses setupActivity directly rather than mainActivity, so nothing is granted and the
        // activity asks for its permissions on start.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // An empty result array, as Android delivers when the request is interrupted, gets the
        // unknown-error toast.
        main.onRequestPermissionsResult(1, asked, new int[0]);
        assertEquals("发生未知错误", ShadowToast.getTextOfLatestToast());
        // One denial among three grants is enough to show the refusal toast and finish the
        // activity.
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("您必须同意所需权限才能使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        StandInServer server = server();
        // The APK bytes are arbitrary; the test only checks that the saved file holds exactly
        // them.
        byte[] apk = "新版本安装包".getBytes(StandardCharsets.UTF_8);
        JSONObject version = new JSONObject();
        version.put("apptype", 0);
        version.put("versionName", "2.0");
        // A versionCode of 10 is expected to count as newer than the installed app, and isForced 1
        // hides the later button.
        version.put("versionCode", 10);
        version.put("versionContent", "新增口碑对比");
        // keepFile makes the bytes available under that name and returns the value stored as the
        // download url.
        version.put("url", server.keepFile("tileshome-2.0.apk", apk));
        version.put("isForced", 1);
        version.put("size", 13.5);
        // The insert happens under the store's lock, and the finally block removes the record the
        // same way, so versionNotNewerThanInstalledShowsNoDialog sees no newer record.
        synchronized (server.store) {
            server.store.insert("version", version);
        }
        try {
            MainActivity main = mainActivity();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("检测到新版本2.0", ((TextView) dialog.findViewById(R.id.tv_new_version_code)).getText().toString());
            assertEquals("更新内容:新增口碑对比", ((TextView) dialog.findViewById(R.id.tv_new_version_log)).getText().toString());
            // 强制更新没有“下次再说”
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] install = new Intent[1];
            // Assigns inside the condition so the install intent is kept once it has been started.
            waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The download must land as tileshome.apk in the app's external Downloads folder.
            File saved = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "tileshome.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        } finally {
            synchronized (server.store) {
                server.store.table("version").remove(version);
            }
        }
    }

    @Test
    public void versionNotNewerThanInstalledShowsNoDialog() {
        mainActivity();
        // Gives the version check two seconds of looper time; with no newer record in the store,
        // no dialog may appear.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
