/*
 * Five-star rating view. setStarMark clamps the score and, in integer mode, rounds it up.
 * onMeasure asks for five fixed-size stars with spacing. onDraw fits the stars to the real size
 * and fills each one up to the score, so a fractional score fills part of a star. With click
 * marking on, touches map the x position over the content width to a score through setStarMark.
 */
package com.valrerel.tileshome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valrerel.tileshome.util.DimenUtils;

/**
 * 五星评分控件：显示评分（可显示半颗等小数星），可设置为点击/滑动打分
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private float starMark = 0;
    private boolean clickMark = false;  //是否可以点击打分
    private boolean integerMark = false;  //是否只取整数分
    private int starSize;
    private int starSpacing;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DimenUtils.dpToPx(context, 18);
        starSpacing = DimenUtils.dpToPx(context, 4);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setClickMark(boolean clickMark) {
        this.clickMark = clickMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up, so 3.2 becomes 4 and 0.1 becomes 1; touch scores pass through here too.
            mark = (float) Math.ceil(mark);
        }
        // Clamped to 0..5, so touches left of or past the stars give 0 or 5.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is five stars plus four gaps plus padding; resolveSize lets an exact or
        // smaller parent size win.
        int width = starSize * STAR_COUNT + starSpacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 星星大小随控件实际大小调整
        int size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - starSpacing * (STAR_COUNT - 1)) / STAR_COUNT);
        // For a 200x40 view with no padding and 10 px spacing, size is min(40, (200 - 40) / 5) =
        // 32, and the path is rebuilt at that size every draw.
        buildStarPath(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            // Each star is drawn at its own origin, stepping by size plus spacing.
            canvas.translate(getPaddingLeft() + i * (size + starSpacing), getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // 已得分部分（最后一颗可能只画一部分）
            float part = Math.min(1, starMark - i);
            // With a score of 3.5, stars 0 to 2 get part 1, star 3 gets 0.5 and fills its left 16
            // of 32 px, and star 4 gets -0.5 and stays empty.
            if (part > 0) {
                // The clip is undone by restore, so it limits only this star's fill.
                canvas.clipRect(0, 0, size * part, size);
                canvas.drawPath(starPath, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without click marking, touches go to the normal View handling.
        if (!clickMark) {
            return super.onTouchEvent(event);
        }
        // 按触点位置打分
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // With a content width of 200 and x at 130, the score is 130 * 5 / 200 = 3.25, which
            // becomes 4 in integer mode.
            setStarMark((event.getX() - getPaddingLeft()) * STAR_COUNT
                    / (getWidth() - getPaddingLeft() - getPaddingRight()));
        }
        // Returning true for every event, the down included, keeps MOVE events coming, so dragging
        // updates the score.
        return true;
    }

    // 五角星路径，外接于 size x size 的方格
    private void buildStarPath(int size) {
        starPath.reset();
        float r = size / 2f;
        float innerR = r * 0.4f;
        // Ten vertices, 36 degrees apart, alternate between the outer radius and an inner one at
        // 0.4 of it. They start straight up at -90 degrees and are offset by r so the star sits in
        // the size-by-size square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : innerR;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
