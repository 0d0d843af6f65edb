/*
 * Builds small styled TextView tags in code. Each factory sets the text, a text size from sp_12,
 * padding from dp_2 on all sides and a colour scheme, and may add LinearLayout params with a start
 * margin. The three factories differ only in colours: appcolor text on shape_tag_appcolor, orange
 * text on shape_tag_orange, or white text on a plain appcolor fill.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.tileshome.R;

/**
 * 构造各种tag
 */
public class TagViews {

    public static TextView createAppColorTag(Context context, String content, boolean leftMargin) {
        TextView tv = new TextView(context);
        tv.setText(content);
        tv.setTextColor(context.getResources().getColor(R.color.appcolor));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        tv.setPadding(padding, padding, padding, padding);
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        // getDimensionPixelSize already gives pixels, so the size is set in px to avoid scaling it
        // a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // The dp_10 start margin is added only when leftMargin is false; when it is true, no
        // layout params are set here and the parent's defaults apply.
        if (!leftMargin) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            // These are LinearLayout params that wrap the content in both directions, matching a
            // LinearLayout parent.
            LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLP.setMarginStart(margin);
            tv.setLayoutParams(tvLP);
        }
        tv.setBackgroundResource(R.drawable.shape_tag_appcolor);
        return tv;
    }

    public static TextView createOrangeTag(Context context, String content, boolean leftMargin) {
        TextView tv = new TextView(context);
        tv.setText(content);
        tv.setTextColor(context.getResources().getColor(R.color.orange));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // Same margin rule as createAppColorTag: a start margin only when leftMargin is false.
        if (!leftMargin) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLP.setMarginStart(margin);
            tv.setLayoutParams(tvLP);
        }
        tv.setPadding(padding, padding, padding, padding);
        tv.setBackgroundResource(R.drawable.shape_tag_orange);
        return tv;
    }

    public static TextView createWhiteTag(Context context, String content, boolean leftMargin) {
        TextView tv = new TextView(context);
        tv.setText(content);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        // Same margin rule as the other factories.
        if (!leftMargin) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLP.setMarginStart(margin);
            tv.setLayoutParams(tvLP);
        }
        tv.setPadding(padding, padding, padding, padding);
        // A solid colour fill is used here instead of a shape drawable.
        tv.setBackgroundColor(context.getResources().getColor(R.color.appcolor));
        return tv;
    }
}
