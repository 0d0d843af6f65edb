/*
 * Vertical letter index strip. Letters sit in equal rows centered in the view; onDraw paints them
 * with the selected one highlighted, and onTouchEvent maps the finger's y position to a row and
 * reports each newly reached letter to the listener. Drawing and touch share getItemHeight and
 * getTopOffset, so touches always match the drawn rows. Lifting or cancelling the touch clears the
 * selection.
 */
package com.valrerel.tileshome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valrerel.tileshome.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引侧边栏：竖排显示字母，按下/滑动到某个字母时回调
 */
public class AZWaveSideBarView extends View {

    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * -1 means no letter is selected; it is reset whenever a gesture ends.
     */
    private int selectedIndex = -1;
    private int itemHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DimenUtils.spToPx(context, 12));
        paint.setTextAlign(Paint.Align.CENTER);
        // Preferred row height of 18dp in pixels; getItemHeight shrinks it when the view is too
        // short for all letters.
        itemHeight = DimenUtils.dpToPx(context, 18);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    //字母区域在控件中竖直居中，每行高度不超过控件平均分配的高度
    private int getItemHeight() {
        // Example: a 540px view, a 54px preferred height and 26 letters give 540 / 26 = 20, so
        // rows are 20px; max(1, size) avoids dividing by zero when there are no letters.
        return Math.min(itemHeight, getHeight() / Math.max(1, letters.size()));
    }

    private int getTopOffset() {
        // With 20px rows the letters take 520px, leaving (540 - 520) / 2 = 10px above them.
        return (getHeight() - getItemHeight() * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getItemHeight();
        int top = getTopOffset();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            // 选中的字母高亮
            paint.setColor(i == selectedIndex ? 0xFF3D79FD : 0xFF666666);
            paint.setFakeBoldText(i == selectedIndex);
            // Subtracting the average of ascent and descent puts the glyphs' visual center on the
            // row's midline.
            float baseline = top + height * i + height / 2f - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (letters.isEmpty()) {
                    return true;
                }
                // Example: y = 55 with a 10px offset and 20px rows gives (55 - 10) / 20 = 2.25,
                // which is row 2; touches above or below the letters are clamped to the first or
                // last row.
                int index = (int) ((event.getY() - getTopOffset()) / getItemHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // The listener fires only when the row changes, so moving within one letter
                // doesn't repeat the callback.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(letters.get(index));
                    }
                }
                return true;
            // UP, CANCEL and any other action clear the highlight, so the next press reports its
            // letter again even if it is the same one.
            default:
                selectedIndex = -1;
                invalidate();
                return true;
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
