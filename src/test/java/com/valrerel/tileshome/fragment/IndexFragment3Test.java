/*
 * Tests the third tab's free-design request form end to end. It logs a user in, fills the city
 * through the picker's result, then fills area, name, brand and phone. A bad phone number must
 * give a toast. A valid one must store a design row for that user and show the success dialog.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.mainActivity;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexFragment3Test {

    /** Job 24: 填好城市、面积、姓名、品牌；手机号不对时提示，改对后提交，申请存下并弹出成功提示 */
    @Test
    public void requestAFreeDesign() {
        // The logged-in user's id is kept so the saved design row can be found by userId later.
        long userId = loggedInUser("13730000003").getLongValue("id");
        MainActivity main = mainActivity();
        main.findViewById(R.id.rb_tab_three).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("IndexFragment3") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment3").getView();

        tap(tab.findViewById(R.id.city));
        Intent picker = shadowOf(main).getNextStartedActivity();
        // The result goes back with request code 1 and a cityName extra, and the city field must
        // then show that name.
        shadowOf(main).receiveResult(picker, 1, new Intent().putExtra("cityName", "杭州市"));
        assertEquals("杭州市", ((TextView) tab.findViewById(R.id.city)).getText().toString());
        ((EditText) tab.findViewById(R.id.area)).setText("98");
        ((EditText) tab.findViewById(R.id.name)).setText("李女士");
        ((EditText) tab.findViewById(R.id.want_brand)).setText("安澜陶瓷");
        ((EditText) tab.findViewById(R.id.phone)).setText("1373000");
        tap(tab.findViewById(R.id.apply_btn));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) tab.findViewById(R.id.phone)).setText("13730000003");
        // Idling lets pending main-thread work run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(tab.findViewById(R.id.apply_btn));
        // The store row is awaited first, then the dialog's message view, because the dialog
        // appears only after the reply.
        waitFor(() -> server().store.find("design", "userId", userId) != null);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("成功提交申请,请等待我们的工作人员和您联系",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        JSONObject design = server().store.find("design", "userId", userId);
        // The apartment is never chosen in this test, so the stored value is what the form sends
        // when it is left alone; the area comes from the typed 98.
        assertEquals("一室", design.getString("apartment"));
        assertEquals("98", design.getString("area"));
    }
}
