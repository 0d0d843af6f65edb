/*
 * Tests the change-password flow: a verification-code screen followed by a form for old, new and
 * repeated password. Two static helpers here are shared with the forgot-password tests. codeScreen
 * walks any code screen through the empty-code, resend and wrong-code cases, then submits the
 * right code. submitShows asserts that a tap produces exactly one given toast. The test then
 * checks the form's local checks in order, a password the server rejects, and finally that the
 * server record holds the encoded new password.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.util.PasswordEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static com.valrerel.tileshome.activity.LoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    @Before
    public void setUp() {
        server();
    }

    /** Taps the button: it shows exactly one toast, this one. */
    static void submitShows(View button, String toast) {
        // The count is taken before the tap, so the assertion proves exactly one new toast
        // appeared, not merely that an older toast has matching text.
        int shown = ShadowToast.shownToastCount();
        tap(button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    /** The code screen as ChangePwdActivity/ForgetPwdActivity1 open: empty and wrong codes refused, code sent again after the countdown. */
    static <T extends android.app.Activity> T codeScreen(Class<T> type, String mobile) {
        // The screen reads the phone number and flag 1 from its intent; the header text confirms
        // it opened on the code step.
        T screen = Robolectric.buildActivity(type, new Intent().putExtra("phone", mobile).putExtra("flag", 1)).setup().get();
        assertEquals("我们已经发送了验证码到您的手机", ((TextView) screen.findViewById(R.id.msg_textview)).getText().toString());
        submitShows(screen.findViewById(R.id.next_btn), "请输入验证码");
        TextView send = screen.findViewById(R.id.send_btn);
        // Advancing the main looper clock 61 seconds runs the countdown to its end, so the send
        // button shows its retry label and can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        tap(send);
        // 服务器接受后重新倒计时
        waitFor(() -> !send.isEnabled());
        String code = server().store.code(mobile, 2);
        TextView input = screen.findViewById(R.id.input_et);
        // 错一位的验证码被拒，留在本页
        input.setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        tap(screen.findViewById(R.id.next_btn));
        waitForToast("验证码输入错误");
        assertFalse(screen.isFinishing());
        input.setText(code);
        tap(screen.findViewById(R.id.next_btn));
        // The right code has been submitted but the next screen is not opened here; callers pass
        // the result to next() to build it.
        return screen;
    }

    @Test
    public void codeThenOldAndNewPasswordChangeIt() {
        // The returned JSONObject is the server's own record for this user, so its password field
        // can be read after the change.
        JSONObject user = loggedInUser("13770000001");
        ChangePwdActivity1 form = next(codeScreen(ChangePwdActivity.class, "13770000001"), ChangePwdActivity1.class);
        assertEquals("13770000001", ((TextView) form.findViewById(R.id.phone)).getText().toString());
        assertEquals("手机号", ((TextView) form.findViewById(R.id.phone_textview)).getText().toString());
        View finish = form.findViewById(R.id.finish_btn);
        TextView old = form.findViewById(R.id.password);
        TextView fresh = form.findViewById(R.id.new_password);
        TextView repeat = form.findViewById(R.id.repeat_password);
        // Each submitShows fills one more field, so the toasts show the form's checks running in
        // order: old password, new, confirm, match, then format.
        submitShows(finish, "请输入密码");
        old.setText("wrong1");
        submitShows(finish, "请输入新密码");
        fresh.setText("new789");
        submitShows(finish, "请输入确认密码");
        repeat.setText("new78");
        submitShows(finish, "密码和确认密码不一致");
        // "ab" typed into both fields passes the match check and reaches the format check.
        fresh.setText("ab");
        repeat.setText("ab");
        submitShows(finish, "密码格式不正确");

        fresh.setText("new789");
        repeat.setText("new789");
        tap(finish);
        // A well-formed request with the wrong old password gets to the server and comes back as a
        // toast, without closing the form.
        waitForToast("原密码错误");
        old.setText("abc123");
        tap(finish);
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        // The server record now equals PasswordEncoder.encode of the new password, so the change
        // reached the store in encoded form.
        assertEquals(PasswordEncoder.encode("new789"), user.getString("password"));
    }
}
