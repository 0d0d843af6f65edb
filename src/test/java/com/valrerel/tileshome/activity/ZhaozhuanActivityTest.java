/*
 * Checks that the project tile-request list shows seven entries, and that clicking row 1 opens its
 * detail with title, city, content and image. The detail activity is built from the list's next
 * started intent through LoginActivityTest.next.
 */
package com.valrerel.tileshome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.tileshome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrerel.tileshome.TestSupport.row;
import static com.valrerel.tileshome.TestSupport.rowView;
import static com.valrerel.tileshome.TestSupport.server;
import static com.valrerel.tileshome.activity.LoginActivityTest.next;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZhaozhuanActivityTest {

    @Before
    public void setUp() {
        server();
    }

    /** 工程找砖：7条需求，点一条打开需求详情（第二条带图） */
    @Test
    public void requestOpensItsDetail() {
        ZhaozhuanActivity list = Robolectric.setupActivity(ZhaozhuanActivity.class);
        assertEquals("工程找砖", ((TextView) list.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_view1);
        // The count is asserted without waitFor, so the list must already be filled when setup
        // returns.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("[杭州]", ((TextView) rowView(rows, 1, R.id.city)).getText().toString());
        row(rows, 1).performClick();

        ZhaozhuanDetailActivity detail = next(list, ZhaozhuanDetailActivity.class);
        assertEquals("需求详情", ((TextView) detail.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Both strings are compared exactly: the title keeps its leading spaces, and the content
        // ends with a masked phone line and a trailing newline.
        assertEquals("          谁有这种雪花石？", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("[杭州]", ((TextView) detail.findViewById(R.id.city)).getText().toString());
        assertEquals("谁有这种800雪花石？价格合适，一次性提800箱。\n手机：152****8888\n",
                ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Row 1 is the request with an image, so img_view is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_view).getVisibility());
    }
}
