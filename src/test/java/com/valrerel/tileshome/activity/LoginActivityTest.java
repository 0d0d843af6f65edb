package com.valrerel.tileshome.activity;

import android.os.Looper;

import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPhoneAsksForTheRegisteredNumber() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入已注册的手机号码", ShadowToast.getTextOfLatestToast());
        // ButterKnife只在主线程空闲后再接受点击，这个开关对之后的测试也有效
        shadowOf(Looper.getMainLooper()).idle();
    }
}
