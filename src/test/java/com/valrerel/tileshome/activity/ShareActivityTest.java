/*
 * Checks the invite-friends page against a server store seeded with one logged-in user and two
 * users whose referrer is that user's recCode, so the page's code, count and earnings can be
 * compared with known values. The test then drives the copy and share controls and checks the
 * toast, the clipboard contents and the share popup's first row.
 */
package com.valrerel.tileshome.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import static com.valrerel.tileshome.TestSupport.tap;
import static com.valrerel.tileshome.TestSupport.waitFor;
import static com.valrerel.tileshome.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** Job 49: 邀请好友显示自己的邀请码、用它注册的人数和收益；复制邀请码；分享到微信 */
    @Test
    public void inviteFriendsShowsMyCodeCopiesAndShares() {
        // The recCode read from the logged-in user is the value the page must show and copy, and
        // the seeded friends point at it through their referrer field.
        JSONObject user = loggedInUser("13760000030");
        String code = user.getString("recCode");
        // Two friends are inserted, which is where the expected count of "2" comes from; the
        // "10.00元" earnings string is also checked against this seed, so changing the number of
        // friends changes both expectations.
        for (String mobile : new String[]{"13760000031", "13760000032"}) {
            JSONObject friend = new JSONObject();
            friend.put("mobile", mobile);
            friend.put("referrer", code);
            server().store.insert("user", friend);
        }

        ShareActivity page = Robolectric.setupActivity(ShareActivity.class);
        TextView codeText = page.findViewById(R.id.invite_code_text);
        // Only the code text goes through waitFor; the count and earnings asserts after it assume
        // those fields are filled by the time the code appears.
        waitFor(() -> code.equals(codeText.getText().toString()));
        assertEquals("2", ((TextView) page.findViewById(R.id.invite_num_text)).getText().toString());
        assertEquals("10.00元", ((TextView) page.findViewById(R.id.total_gains)).getText().toString());
        assertEquals(server().baseUrl + "page/invite", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        tap(page.findViewById(R.id.copy_text));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(page.findViewById(R.id.share_view));
        // The share tap opens a popup whose content is a RecyclerView, and the weixin button is
        // looked up inside its row 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row((RecyclerView) popup.getContentView(), 0).findViewById(R.id.weixin).performClick();
        waitForToast("成功了");
    }
}
