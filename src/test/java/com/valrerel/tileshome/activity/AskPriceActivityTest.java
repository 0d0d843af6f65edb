/*
 * Drives the inquiry screen through its checks in order: city, name, phone, phone format, dealers
 * in the city and dealer chosen. Each missing item is refused with a toast, and then a complete
 * inquiry is stored by the server. The city comes back as SelectCityActivity's result, and the
 * dealers for that city load from the StandInServer into the list.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valrerel.tileshome.TestSupport.loggedInUser;
import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskPriceActivityTest {

    private AskPriceActivity activity;

    /**
     * The toast is read right after the click, so each refusal must appear without a server round
     * trip; idling first runs work posted earlier.
     */
    private void ask(String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ask_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the city as SelectCityActivity hands it back. */
    private void chooseCity(String city, long cityId) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.city_view).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), picker.getComponent().getClassName());
        // Result code 1 with cityName and cityId extras is the answer the screen takes from the
        // city picker.
        shadowOf(activity).receiveResult(picker, 1, new Intent().putExtra("cityName", city).putExtra("cityId", cityId));
    }

    /** Job 16: each missing field is refused once, then the inquiry is stored for the user. */
    @Test
    public void askForTheLowestPrice() {
        server();
        long userId = loggedInUser("13720000002").getLongValue("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskPriceActivity.class)
                .putExtra("tileId", 1L).putExtra("tileName", "安澜经典木纹砖").putExtra("tilePrice", "指导价: ¥ 67.13");
        activity = Robolectric.buildActivity(AskPriceActivity.class, intent).setup().get();
        RecyclerView venders = activity.findViewById(R.id.recycler_view);

        ask("请选择城市");
        chooseCity("北京市", 1);
        ask("请输入您的姓名");
        ((EditText) activity.findViewById(R.id.name)).setText("王先生");
        ask("请输入您的联系电话");
        ((EditText) activity.findViewById(R.id.phone)).setText("1372000");
        // A seven-digit number is refused as malformed.
        ask("请输入正确的手机号码");
        ((EditText) activity.findViewById(R.id.phone)).setText("13720000002");
        // City id 1 has no dealers, so the inquiry is refused even though every field is valid.
        ask("所选城市暂无经销商,无法询价");

        chooseCity("杭州市", 87);
        // City id 87 has three dealers; waiting for them makes the next refusal about choosing
        // one, not about their absence.
        waitFor(() -> venders.getAdapter().getItemCount() == 3);
        ask("请选择要资询的经销商");
        // Selects the second dealer, whose shopId of 2 the stored inquiry must carry.
        row(venders, 1).findViewById(R.id.select_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This click goes to the server, so the toast is awaited rather than read at once.
        activity.findViewById(R.id.ask_btn).performClick();
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());

        // Finds the inquiry by the logged-in user's id to check what was sent.
        JSONObject inquiry = server().store.find("inquiry", "userId", userId);
        assertEquals(2, inquiry.getLongValue("shopId"));
        assertEquals(1, inquiry.getLongValue("tileId"));
        assertEquals("13720000002", inquiry.getString("mobile"));
    }
}
