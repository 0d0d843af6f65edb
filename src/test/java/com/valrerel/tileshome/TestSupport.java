package com.valrerel.tileshome;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.util.PasswordEncoder;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the stand-in server, waiting for its answers, a logged-in user.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The stand-in server, started once; the app's base URL points at it. Also lets ButterKnife's
     * clicks through again (see {@link #enableClicks()}), so call it before a test's first click.
     */
    public static StandInServer server() {
        enableClicks();
        return StandInServer.start();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Waits until the latest toast shows this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new user in the server, logged in on the device as LoginActivity leaves it. */
    public static JSONObject loggedInUser(String mobile) {
        StandInServer server = server();
        JSONObject user;
        synchronized (server.store) {
            user = server.store.find("user", "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true);
                user.put("mobile", mobile);
                user.put("password", PasswordEncoder.encode("abc123"));
                user.put("nickName", "用户" + mobile.substring(7));
                user.put("logo", "");
                server.store.insert("user", user);
                user.put("recCode", String.format("T%05d", user.getLongValue("id")));
            }
        }
        Context context = RuntimeEnvironment.getApplication();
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

    /** Lays the list out on a phone screen, scrolled to the row, and gives the row's view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * ButterKnife's click listeners ignore clicks until a runnable they post re-enables them; a test
     * that ends right after such a click leaves that runnable unrun, and its flag is shared by the
     * tests that follow.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
