/*
 * Covers sign-up through three screens — mobile, SMS code, then the name and password form —
 * followed by a real login with the new account. It also covers the two refusals: a wrong code and
 * an already registered mobile. The login helpers come from LoginActivityTest; next() takes the
 * started intent from one screen and builds the following screen from it. Codes are read from the
 * server store, so the test never has to guess one.
 */
package com.valrerel.tileshome.activity;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.LoginActivityTest.logIn;
import static com.valrerel.tileshome.activity.LoginActivityTest.next;
import static com.valrerel.tileshome.activity.LoginActivityTest.openLogin;
import static com.valrerel.tileshome.activity.LoginActivityTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Every flow here talks to the server, which must exist before the first screen is built.
     */
    @Before
    public void setUp() {
        server();
    }

    /** From the login screen's 注册 link to the code screen for the mobile. */
    private RegisterActivity1 askCode(String mobile) {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.register_btn));
        RegisterActivity register = next(login, RegisterActivity.class);
        ((TextView) register.findViewById(R.id.phone)).setText(mobile);
        tap(register.findViewById(R.id.next_btn));
        return next(register, RegisterActivity1.class);
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity1 codeScreen = askCode("13700000001");
        ((TextView) codeScreen.findViewById(R.id.input_et)).setText(server().store.code("13700000001", 1));
        tap(codeScreen.findViewById(R.id.next_btn));
        RegisterActivity2 form = next(codeScreen, RegisterActivity2.class);
        // 协议链接打开协议页
        waitFor(() -> {
            tap(form.findViewById(R.id.agreement_view));
            return shadowOf(form).peekNextStartedActivity() != null;
        });
        H5Activity h5 = next(form, H5Activity.class);
        WebView page = (WebView) ((FrameLayout) h5.findViewById(R.id.fl_h5_container)).getChildAt(0);
        assertEquals(server().baseUrl + "page/zhuce", shadowOf(page).getLastLoadedUrl());

        ((TextView) form.findViewById(R.id.user_name)).setText("小张");
        ((TextView) form.findViewById(R.id.password)).setText("abc123");
        ((TextView) form.findViewById(R.id.repeat_password)).setText("abc123");
        // The agreement checkbox must be ticked, or the finish button does not register.
        tap(form.findViewById(R.id.agree_deal_img));
        tap(form.findViewById(R.id.finish_btn));
        waitForToast("注册成功");
        assertTrue(form.isFinishing());

        LoginActivity login = logIn("13700000001", "abc123");
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        SharedPreferences sp = userInfo();
        assertTrue(sp.getBoolean("key_had_login", false));
        // The saved user id must match the user the server maps the saved token to, which ties the
        // stored id to the token just issued.
        assertEquals(server().store.userByToken(sp.getString("key_user_token", "")).getIntValue("id"), sp.getInt("key_user_id", 0));
        assertEquals("13700000001", sp.getString("key_user_phone", null));
        assertEquals("小张", sp.getString("key_user_nick", null));
    }

    @Test
    public void wrongCodeAndRegisteredMobileAreRefused() {
        RegisterActivity1 codeScreen = askCode("13700000002");
        String code = server().store.code("13700000002", 1);
        ((TextView) codeScreen.findViewById(R.id.input_et)).setText(code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10);
        tap(codeScreen.findViewById(R.id.next_btn));
        waitForToast("验证码输入错误");
        assertNull(shadowOf(codeScreen).peekNextStartedActivity());

        JSONObject user = new JSONObject();
        user.put("mobile", "13700000003");
        // Inserted under the store's lock, so the server thread never sees a half-written table.
        synchronized (server().store) {
            server().store.insert("user", user);
        }
        // Opened directly rather than through login, since only the mobile check is under test.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        ((TextView) register.findViewById(R.id.phone)).setText("13700000003");
        tap(register.findViewById(R.id.next_btn));
        waitForToast("该手机号已注册");
        assertNull(shadowOf(register).peekNextStartedActivity());
    }
}
