/*
 * Tests the login screen and holds the helpers that the other flow tests share. next() builds
 * whatever activity was started, openLogin grants permissions and opens the login screen, logIn
 * fills and submits it, and userInfo exposes the preferences a login writes. The tests cover an
 * empty phone number and a wrong password, which must leave no login state or token stored and no
 * encoded password in the log.
 */
package com.valrerel.tileshome.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.util.PasswordEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        server();
    }

    /** Opens the screen that the activity started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // peekNextStartedActivity does not consume the intent, so polling with it is harmless.
        // getNextStartedActivity then takes it, and a later call sees the next one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names shown if the activity started a different screen than
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The login screen, the permissions it asks for granted. */
    static LoginActivity openLogin() {
        // The permissions are granted before the activity is created, so it starts without asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.setupActivity(LoginActivity.class);
    }

    /** Fills in and submits the login screen. */
    static LoginActivity logIn(String mobile, String password) {
        LoginActivity activity = openLogin();
        ((TextView) activity.findViewById(R.id.login_name)).setText(mobile);
        ((TextView) activity.findViewById(R.id.login_password)).setText(password);
        tap(activity.findViewById(R.id.login_btn));
        return activity;
    }

    static SharedPreferences userInfo() {
        // The sp_user_info file where a successful login sets key_had_login and key_user_token.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user_info", Context.MODE_PRIVATE);
    }

    @Test
    public void emptyPhoneAsksForTheRegisteredNumber() {
        // The empty phone number is refused on the screen itself, so no server data is needed.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        tap(activity.findViewById(R.id.login_btn));
        assertEquals("请输入已注册的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        JSONObject user = new JSONObject();
        user.put("mobile", "13700000021");
        user.put("password", PasswordEncoder.encode("right1"));
        synchronized (server().store) {
            server().store.insert("user", user);
        }
        LoginActivity activity = logIn("13700000021", "wrong1");
        waitForToast("手机号或密码错误");
        assertFalse(activity.isFinishing());
        // After a failed login the login flag is still false and no token is stored.
        assertFalse(userInfo().getBoolean("key_had_login", false));
        assertNull(userInfo().getString("key_user_token", null));
        // 发布版不把密码写进设备日志
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The encoded form of the wrong password is searched for in every log message, and the
            // message itself is the failure text, so any leak is shown.
            assertFalse(item.msg, item.msg.contains(PasswordEncoder.encode("wrong1")));
        }
    }
}
