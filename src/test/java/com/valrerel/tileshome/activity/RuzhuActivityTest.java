/*
 * Checks the company entry form. Each empty required field is refused with exactly one toast, in
 * the order brand, name, phone. A complete form is saved under the entered phone and the screen
 * finishes.
 */
package com.valrerel.tileshome.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuzhuActivityTest {

    @Before
    public void startServer() {
        TestSupport.server();
    }

    /** 企业入驻：缺哪项提示哪项（各一次），填全后提交成功并关闭 */
    @Test
    public void applyForCompanyEntry() {
        RuzhuActivity activity = Robolectric.buildActivity(RuzhuActivity.class).setup().get();
        // Nothing filled in, so the first field checked, the brand name, is the one refused.
        commitShowing(activity, "请输入您的品牌名称");
        ((EditText) activity.findViewById(R.id.brand_name)).setText("明辉陶瓷");
        commitShowing(activity, "请输入您的姓名");
        ((EditText) activity.findViewById(R.id.name)).setText("刘明");
        commitShowing(activity, "请输入您的联系电话");
        // 座机号码整串保存
        ((EditText) activity.findViewById(R.id.phone)).setText("0592-5201314");
        TestSupport.tap(activity.findViewById(R.id.commit_btn));
        TestSupport.waitForToast("信息提交成功");
        assertTrue(activity.isFinishing());
        // The store row is looked up by its mobile column, which holds the phone exactly as typed.
        JSONObject entry = TestSupport.server().store.find("companyEntry", "mobile", "0592-5201314");
        assertEquals("刘明", entry.getString("name"));
        assertEquals("明辉陶瓷", entry.getString("companyName"));
    }

    /** Submits and expects exactly one toast with this text. */
    private static void commitShowing(RuzhuActivity activity, String text) {
        // Uses the toast count to catch double toasts, since the latest text alone would not show
        // a second, identical toast.
        int shown = ShadowToast.shownToastCount();
        TestSupport.tap(activity.findViewById(R.id.commit_btn));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
