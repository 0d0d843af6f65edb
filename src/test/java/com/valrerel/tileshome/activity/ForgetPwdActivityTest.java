/*
 * Tests the one-screen password reset reached from the login screen's "forgot password" button. It
 * inserts a user with an encoded old password, fills phone, code and new password, and expects a
 * success toast. It then logs in with the new password. The code is read from the server's store
 * after the send request.
 */
package com.valrerel.tileshome.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.util.PasswordEncoder;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        JSONObject user = new JSONObject();
        user.put("mobile", "13700000011");
        // The password is stored encoded with PasswordEncoder, matching how the other tests
        // compare stored passwords.
        user.put("password", PasswordEncoder.encode("old123"));
        synchronized (server().store) {
            server().store.insert("user", user);
        }
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.forget_pwd_btn));
        // next() waits for the started intent and fails if it names a different activity.
        ForgetPwdActivity reset = next(login, ForgetPwdActivity.class);
        ((TextView) reset.findViewById(R.id.phone)).setText("13700000011");
        tap(reset.findViewById(R.id.send_code));
        // Sending the code is asynchronous, so this polls until the store holds a code for the
        // number; the next line would otherwise type null.
        waitFor(() -> server().store.code("13700000011", 2) != null);
        ((TextView) reset.findViewById(R.id.check_code)).setText(server().store.code("13700000011", 2));
        ((TextView) reset.findViewById(R.id.password)).setText("new456");
        ((TextView) reset.findViewById(R.id.repeat_password)).setText("new456");
        tap(reset.findViewById(R.id.next_btn));
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());

        // logIn opens a new LoginActivity with the permissions granted, so this checks the new
        // password against the server.
        logIn("13700000011", "new456");
        waitForToast("登录成功");
        assertTrue(userInfo().getBoolean("key_had_login", false));
    }
}
