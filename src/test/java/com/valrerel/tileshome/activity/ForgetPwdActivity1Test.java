/*
 * Tests the forgot-password path that starts on ForgetPwdActivity1. It inserts a user that has
 * only a mobile number, reuses codeScreen for the code step and then checks the password form in
 * ForgetPwdActivity2: its title, phone, hidden code field and checks in order. After the reset it
 * logs in with the new password through the LoginActivityTest helpers.
 */
package com.valrerel.tileshome.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.ChangePwdActivityTest.codeScreen;
import static com.valrerel.tileshome.activity.ChangePwdActivityTest.submitShows;
import static com.valrerel.tileshome.activity.LoginActivityTest.logIn;
import static com.valrerel.tileshome.activity.LoginActivityTest.next;
import static com.valrerel.tileshome.activity.LoginActivityTest.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivity1Test {

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void codeThenPasswordChecksThenNewPasswordLogsIn() {
        // The user has no password field, so the later login can only succeed through the reset.
        JSONObject user = new JSONObject();
        user.put("mobile", "13770000002");
        // The insert is done while holding the store's lock, as in the other tests.
        synchronized (server().store) {
            server().store.insert("user", user);
        }
        ForgetPwdActivity2 form = next(codeScreen(ForgetPwdActivity1.class, "13770000002"), ForgetPwdActivity2.class);
        assertEquals("设置密码", ((TextView) form.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("13770000002", ((TextView) form.findViewById(R.id.phone)).getText().toString());
        // The code was already entered on the previous screen, so the code row of this shared form
        // is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rec_code_view).getVisibility());
        View finish = form.findViewById(R.id.finish_btn);
        TextView password = form.findViewById(R.id.password);
        TextView repeat = form.findViewById(R.id.repeat_password);
        // Filling one field per step shows the checks run in order: password, confirm, match, then
        // format ("ab" in both fields reaches the format check).
        submitShows(finish, "请输入密码");
        password.setText("ab");
        submitShows(finish, "请输入确认密码");
        repeat.setText("abc");
        submitShows(finish, "密码和确认密码不一致");
        repeat.setText("ab");
        submitShows(finish, "密码格式不正确");

        password.setText("new456");
        repeat.setText("new456");
        tap(finish);
        waitForToast("密码修改成功");
        assertTrue(form.isFinishing());

        logIn("13770000002", "new456");
        waitForToast("登录成功");
        // A successful login sets key_had_login in the sp_user_info preferences.
        assertTrue(userInfo().getBoolean("key_had_login", false));
    }
}
