/*
 * Opens three text-only pages and reads each page's toolbar title and body text; for two of them
 * it also checks that the toolbar's left icon finishes the page. The body is found by its position
 * in the layout rather than by id, so it depends on the content root's second child being the
 * TextView.
 */
package com.valrerel.tileshome.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

    /**
     * server() is called before each test even though nothing in these tests reads from it.
     */
    @Before
    public void setUp() {
        server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text under the toolbar. */
    private static String body(Activity activity) {
        // Takes the first child of android.R.id.content, which is the inflated layout root, and
        // then its child at index 1. A layout change that moves the toolbar, or adds a view before
        // the text, breaks this lookup with a ClassCastException or returns the wrong text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    /** 帮助中心、联系客服、示例学堂介绍：标题和文字，返回键关闭 */
    @Test
    public void helpCustomerServiceAndIntroShowTheirTitlesAndTexts() {
        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        assertEquals("帮助中心", text(help, R.id.tv_toolbar_title));
        assertTrue(body(help).startsWith("1. 忘记密码："));
        tap(help.findViewById(R.id.iv_toolbar_left));
        assertTrue(help.isFinishing());

        LinkCustomerActivity link = Robolectric.setupActivity(LinkCustomerActivity.class);
        assertEquals("联系客服", text(link, R.id.tv_toolbar_title));
        assertEquals("隐私条款", text(link, R.id.yinsi_view));
        assertEquals("关于我们", text(link, R.id.aboutus_view));
        tap(link.findViewById(R.id.iv_toolbar_left));
        assertTrue(link.isFinishing());

        // For the pdf page only the title and body are checked; its left icon is not tapped.
        PdfActivity pdf = Robolectric.setupActivity(PdfActivity.class);
        assertEquals("示例学堂介绍", text(pdf, R.id.tv_toolbar_title));
        assertTrue(body(pdf).startsWith("示例学堂是"));
    }
}
