/*
 * Measures text for Canvas drawing and turns a target y position into the baseline to pass to
 * drawText. Every method except getCenteredBaselineDefault first sets the paint's text size in
 * pixels, which also changes the caller's paint for later drawing.
 */
package com.valrerel.tileshome.util;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * 获取绘图时文字绘图相关测量
 *    绘制时，基准点是文字左下角点
 */
public class TextMeasureUtils {

    //获取文本宽度
    public static float measureTextWidth(String text, TextPaint textPaint, int textSize) {
        // Null or empty text returns 0 without changing the paint's size.
        if (text == null || text.isEmpty()) {
            return 0;
        }
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    //获取文本高度
    public static float getTextHeight(TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // top is negative above the baseline, so bottom minus top is the full line height.
        return fm.bottom - fm.top;
    }

    //获取文字最底下距离绘图基准点的距离
    public static float getTextBottom(TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.bottom;
    }

    //获取文字上部任意y坐标
    public static float getTextTopY(float originY, TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the negative top gives the baseline that puts the top of the text at
        // originY.
        return originY - fm.top;
    }

    //获取文字下部任意y坐标
    public static float getTextBottomY(float originY, TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Gives the baseline that puts the bottom of the text at originY.
        return originY - fm.bottom;
    }

    //获取文字上下居中baseLine
    public static float getCenteredBaseline(float originY, TextPaint textPaint, int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: top -30, bottom 8 gives originY + 19 - 8 = originY + 11, so the text spans
        // originY - 19 to originY + 19.
        return originY + (fm.bottom - fm.top) / 2 - fm.bottom;
    }

    //获取文字上下居中baseLine
    public static float getCenteredBaselineDefault(float originY, TextPaint textPaint) {
        // Uses the paint's current text size, which the caller must already have set.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return originY + (fm.bottom - fm.top) / 2 - fm.bottom;
    }
}
