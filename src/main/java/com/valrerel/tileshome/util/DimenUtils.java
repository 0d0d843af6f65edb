/*
 * Converts between px and dp or sp with the current resources' display metrics, reads the
 * full-display metrics, and picks a tag width from four dimension resources by size thresholds.
 * Each conversion rounds to the nearest whole unit for positive input by adding 0.5 before the int
 * cast truncates.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valrerel.tileshome.R;

/**
 * dp,sp提供dp2px,sp2px,px2dp,px2sp
 *
 * 采用density作为dp的转换比例，而sp的转换比例作为dp的比例乘字体缩放比例得到。
 */

public class DimenUtils {

    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        // Real metrics cover the whole physical display, including system-bar areas that the
        // resources' metrics can leave out; without a window service the returned metrics keep
        // their default fields.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        return dm;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.75 gives 27.5, plus 0.5 gives 28.0, which is cast to 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 通过文字长度获取自适应长度
     */
    public static int getTagWidthByText(Context context, String text) {
        int minWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        int middleWidth1 = context.getResources().getDimensionPixelSize(R.dimen.dp_60);
        int middleWidth2 = context.getResources().getDimensionPixelSize(R.dimen.dp_80);
        int bigWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_100);
        // Null is treated as the shortest text and gets the smallest width.
        if (text == null) {
            return minWidth;
        }
        int textLength = text.length();
        // Length counts UTF-16 chars: 0–20 gives dp_40, 21–30 gives dp_60, 31–40 gives dp_80, and
        // over 40 gives dp_100.
        if (textLength > 40) {
            return bigWidth;
        } else if (textLength > 30) {
            return middleWidth2;
        } else if (textLength > 20) {
            return middleWidth1;
        } else {
            return minWidth;
        }
    }

    /**
     * 通过数字获取自适应长度
     */
    public static int getTagWidthByCount(Context context, int count) {
        int minWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        int middleWidth1 = context.getResources().getDimensionPixelSize(R.dimen.dp_60);
        int middleWidth2 = context.getResources().getDimensionPixelSize(R.dimen.dp_80);
        int bigWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_100);
        // Same thresholds as getTagWidthByText; zero and negative counts fall through to minWidth.
        if (count > 40) {
            return bigWidth;
        } else if (count > 30) {
            return middleWidth2;
        } else if (count > 20) {
            return middleWidth1;
        } else {
            return minWidth;
        }
    }

}
