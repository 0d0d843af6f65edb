/*
 * Shared helpers for the Robolectric tests. Each test starts from server(), which resets
 * process-wide statics and starts the StandInServer. The helpers then build screens, log a user in
 * through the app's preferences, and drive lists, popups and activity results. waitFor is how
 * tests let the server's answers reach the app: it runs the main looper repeatedly until a
 * condition holds. mainActivity and loggedInUser call server() themselves, while tap and takePhoto
 * act on a screen that is already showing.
 */
package com.valrerel.tileshome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.activity.BrandListActivity;
import com.valrerel.tileshome.activity.SelectSeriesActivity;
import com.valrerel.tileshome.activity.SelectTilesTypeActivity;
import com.valrerel.tileshome.util.PasswordEncoder;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the stand-in server, waiting for its answers, a logged-in user.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The stand-in server, started once; the app's base URL points at it. Call it before a test's first
     * request or click: it also resets what a new app process would (see {@link #freshApp()}).
     */
    public static StandInServer server() {
        freshApp();
        return StandInServer.start();
    }

    /**
     * Each test is a new app process on a phone: ButterKnife drops a click until the main looper has run
     * the task that allows clicks again, and FileProvider keeps the folders of the first test that used
     * it; Robolectric keeps both statics between tests, so reset them (also before each tap). The public
     * picture folder lies in external storage, as on a phone.
     */
    private static void freshApp() {
        try {
            // The fields are static, so the target object is null; a missing field name is
            // rethrown as IllegalStateException, which fails the test at once.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Clearing the cache makes FileProvider read its path configuration again for the
            // current test's folders.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            // 与手机上一样，公共图片目录在外部存储下
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked before each pass, so a condition that is already true still
        // costs one looper idle, and a false one fails after about 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task queued on the main looper, including callbacks posted when
            // answers arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets work on other threads, such as requests in flight, progress
                // between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps waiting until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Waits until the latest toast shows this text. */
    public static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text that has since
        // been replaced does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** MainActivity as the launcher leaves it: the user has granted its permissions, the home tab shows. */
    public static MainActivity mainActivity() {
        server();
        // Grants these three permissions before the activity is created, so the refused-permission
        // path seen in MainActivityTest is not taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setupActivity runs create, start and resume, so the activity is showing on return.
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** A new user in the server, logged in on the device as LoginActivity leaves it. */
    public static JSONObject loggedInUser(String mobile) {
        StandInServer server = server();
        JSONObject user;
        synchronized (server.store) {
            // Reuses the user with this mobile if one exists, so repeated calls give the same
            // record and only a new login token.
            user = server.store.find("user", "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true);
                user.put("mobile", mobile);
                // The password is stored encoded by PasswordEncoder, as for a registered user.
                user.put("password", PasswordEncoder.encode("abc123"));
                // substring(7) keeps the digits after the seventh, so 13720000002 gives 用户0002.
                user.put("nickName", "用户" + mobile.substring(7));
                user.put("logo", "");
                server.store.insert("user", user);
                // Set after insert because it is formatted from the id the stored record holds: id
                // 7 gives T00007.
                user.put("recCode", String.format("T%05d", user.getLongValue("id")));
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so a screen created right after reads the logged-in state.
        context.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).edit()
                .putBoolean("key_had_login", true)
                .putString("key_user_token", server.store.login(user))
                .putString("key_user_phone", mobile)
                .putString("key_user_nick", user.getString("nickName"))
                .putString("key_user_logo", "")
                .putString("key_user_reccode", user.getString("recCode"))
                .putInt("key_user_id", user.getIntValue("id"))
                .commit();
        return user;
    }

    /** Lays the list out on a phone screen as the next frame would, with what it holds now. */
    public static void frame(RecyclerView list) {
        // Exact specs force a 1080 by 1920 size whatever the list's layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out on a phone screen, scrolled to the row, and gives the row's view. */
    public static View row(RecyclerView list, int position) {
        frame(list);
        // The first layout gives the list its size, and the scroll needs a second layout to bind
        // the row. findViewHolderForAdapterPosition returns null, and this line throws, if the row
        // is still not laid out.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id in the row at the position (see {@link #row}). */
    public static <V extends View> V rowView(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /**
     * In the photo popup the screen has just shown, chooses 拍照 and answers the camera and the crop as
     * their apps would: the crop writes a small picture into the file the screen asked for.
     */
    public static void takePhoto(Activity screen) throws IOException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the popup list is the take-photo choice.
        row((RecyclerView) popup.getContentView(), 1).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Answers RESULT_OK with no data, as a camera that wrote to its output file does.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop request names its output file with a content URI whose path starts with
        // /external/.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 裁剪程序把结果写进输出文件（FileProvider的external根即外部存储）
        try (OutputStream stream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")))) {
            // Writes a 60x60 PNG to the file found by dropping the /external/ prefix:
            // /external/a/b.jpg becomes a/b.jpg under external storage.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The crop's answer is an empty Intent, so the picture exists only in the output file.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** Taps a view whose click butterknife binds, with clicks allowed first. */
    public static void tap(View view) {
        // freshApp re-enables ButterKnife clicks, which a previous click turns off until the main
        // looper runs; it also clears FileProvider's cache and sets external storage again.
        freshApp();
        view.performClick();
    }

    /**
     * Picks a tile through the screens the caller has just opened to choose one (brand list with
     * selectTileFlag → series → tile models): taps the given row on each.
     */
    public static void pickTile(Activity from, int brandRow, int seriesRow, int tileRow) {
        // The three screens, their list ids and the rows to tap are matched by index.
        Class<?>[] screens = {BrandListActivity.class, SelectSeriesActivity.class, SelectTilesTypeActivity.class};
        int[] lists = {R.id.recycler_list, R.id.recycler_view, R.id.recycler_view};
        int[] rows = {brandRow, seriesRow, tileRow};
        Activity screen = from;
        for (int i = 0; i < 3; i++) {
            // Each screen is built from the intent the previous one started, extras included.
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            RecyclerView list = screen.findViewById(lists[i]);
            int row = rows[i];
            // row is copied into a local the lambda can capture; the wait lasts until the list
            // holds that row.
            waitFor(() -> list.getAdapter().getItemCount() > row);
            // Tapping root_view starts the next screen, which the following pass picks up; after
            // the last tap, the caller checks what the tile screen did.
            rowView(list, row, R.id.root_view).performClick();
        }
    }
}
