/*
 * Draws letter headers for a RecyclerView backed by a LetterSectionAdapter, including one header
 * that stays pinned at the top while scrolling. getItemOffsets reserves headerHeight pixels above
 * each child that isGroupHead marks as a group start, and onDraw paints that group's band and
 * letter into the gap, beneath the items. onDrawOver then paints the band for the first visible
 * child's group over everything at the top of the list. It pushes that band upward when the next
 * group's header comes close. Each method does nothing when the adapter is missing, of another
 * type, or empty.
 */
package com.valrerel.tileshome.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.valrerel.tileshome.util.TextMeasureUtils;

/**
 * 带头部的分组Item装饰器
 */

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private DecorationConfig config;

    /**
     * 绘制文本的画笔
     */
    private TextPaint textPaint;

    /**
     * 绘制背景的画笔
     */
    private Paint bgPaint;

    /**
     * The paints start with the config values. onDrawOver reapplies text size and colours on every
     * call, so config setters used after construction reach the pinned header, and from then on
     * the in-list headers too.
     */
    public StickyHeaderDecoration(DecorationConfig config) {
        this.config = config;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.config.textSize);
        textPaint.setColor(this.config.textColor);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(this.config.backgroundColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getAdapter() == null
                || !(parent.getAdapter() instanceof LetterSectionAdapter)) {
            return;
        }
        LetterSectionAdapter adapter = (LetterSectionAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty())
            return;

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View view = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(view);
            // Uses the same test as getItemOffsets, so the band lands in the gap reserved above
            // the item.
            if (isGroupHead(view, parent)) {
                drawHeader(c, parent, view, adapter.getSectionLetter(adapterPosition));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null
                || !(parent.getAdapter() instanceof LetterSectionAdapter)) {
            return;
        }
        LetterSectionAdapter adapter = (LetterSectionAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty())
            return;

        // The first visible child decides which group's letter is pinned.
        View view = parent.getChildAt(0);
        int adapterPosition = parent.getChildAdapterPosition(view);

        // The save and restore around the push keep the translation from affecting anything drawn
        // after this decoration.
        c.save();
        int nextSectionPos = adapter.getNextSectionPosition(adapterPosition);
        if (nextSectionPos != -1) {
            // Turns the next group's adapter position into a child index, on the basis that
            // visible children follow adapter order from the first one: first child at position 10
            // and next group at 13 give child index 3. If that child is not laid out, no push is
            // done.
            int nextChildIndex = nextSectionPos - adapterPosition;
            if (nextChildIndex < parent.getChildCount()) {
                View nextChild = parent.getChildAt(nextChildIndex);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) nextChild.getLayoutParams();
                // Top of the incoming item relative to the list's content top; its own header band
                // sits headerHeight above this.
                int nextItemTop = nextChild.getTop() - params.bottomMargin - parent.getPaddingTop();
                // 下一组的头部顶上来时，把当前悬停的头部向上推
                if (nextItemTop < config.headerHeight * 2) {
                    // Shifts up by the overlap. With headerHeight 30 and nextItemTop 45 the shift
                    // is -15, so the sticky header ends at 15, where the incoming header begins.
                    c.translate(0, nextItemTop - config.headerHeight * 2);
                }
            }
        }

        // Colours and text size are reset from config on every draw.
        bgPaint.setColor(config.backgroundColor);
        c.drawRect(parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + config.headerHeight,
                bgPaint);

        textPaint.setTextSize(config.textSize);
        textPaint.setColor(config.textColor);
        String sectionLetter = adapter.getSectionLetter(adapterPosition);
        // The "#" group is shown with a fixed text label instead of the symbol.
        if (sectionLetter.equals("#")) {
            sectionLetter = "进口品牌";
        }
        // The band's vertical centre, padding top plus half the height, is passed to
        // getCenteredBaselineDefault to get the y used as the baseline.
        c.drawText(sectionLetter,
                parent.getPaddingLeft() + view.getPaddingLeft() + config.leftPadding,
                TextMeasureUtils.getCenteredBaselineDefault(parent.getPaddingTop() + config.headerHeight / 2, textPaint),
                textPaint);
        c.restore();
    }

    /**
     * 在Item上方绘制头部
     *
     * @param parent     RecyclerView
     * @param view       item View
     * @param sectionStr 要绘制的文本
     */
    private void drawHeader(Canvas c, RecyclerView parent, View view, String sectionStr) {
        // Same geometry as the pinned band, but anchored to the item's top minus its bottom margin
        // rather than to the list's padding top.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        //绘制背景
        c.drawRect(parent.getPaddingLeft(),
                view.getTop() - params.bottomMargin - config.headerHeight,
                parent.getWidth() - parent.getPaddingRight(),
                view.getTop() - params.bottomMargin,
                bgPaint);
        //绘制文本
        float baseline = view.getTop() - params.bottomMargin - config.headerHeight / 2;
        c.drawText(sectionStr,
                parent.getPaddingLeft() + view.getPaddingLeft() + config.leftPadding,
                TextMeasureUtils.getCenteredBaselineDefault(baseline, textPaint),
                textPaint);
    }

    /**
     * 是否是头部View
     *
     * @param parent RecyclerView
     */
    private boolean isGroupHead(View view, RecyclerView parent) {
        if (parent.getAdapter() == null
                || !(parent.getAdapter() instanceof LetterSectionAdapter)) {
            return false;
        }
        LetterSectionAdapter adapter = (LetterSectionAdapter) parent.getAdapter();
        if (adapter.getItems() == null || adapter.getItems().isEmpty())
            return false;

        int adapterPosition = parent.getChildAdapterPosition(view);
        // The first item always starts a group.
        if (adapterPosition == 0) {
            return true;
        } else {
            // Otherwise a head is an item whose letter differs from the previous one: letters A,
            // A, B make position 2 a head and position 1 not.
            if (adapter.getItems().get(adapterPosition) != null) {
                String str = adapter.getSectionLetter(adapterPosition);
                String preStr = adapter.getSectionLetter(adapterPosition - 1);
                if (!str.equals(preStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupHead(view, parent)) {
            // Only the top gets space, and onDraw fills it.
            outRect.set(0, config.headerHeight, 0, 0);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Same defaults and dp/sp conversion as ListDecorationConfig: 30dp height, 8dp padding and
     * 14sp text, each truncated to whole pixels.
     */
    public static class DecorationConfig {
        int headerHeight;
        int leftPadding;
        int textSize;
        int textColor;
        int backgroundColor;
        Context context;

        public DecorationConfig(Context context) {
            this.context = context;

            headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    30, context.getResources().getDisplayMetrics());
            leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8, context.getResources().getDisplayMetrics());
            textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    14, context.getResources().getDisplayMetrics());
            textColor = Color.parseColor("#FF000000");
            backgroundColor = Color.parseColor("#ECECEC");
        }

        /**
         * Takes dp and converts it with the saved context's display metrics. getItemOffsets and
         * both draw methods read headerHeight each time, so a change shows on the next layout and
         * draw.
         */
        public DecorationConfig setHeaderHeight(int headerHeight) {
            this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    headerHeight, context.getResources().getDisplayMetrics());
            return this;
        }

        public DecorationConfig setLeftPadding(int leftPadding) {
            this.leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftPadding, context.getResources().getDisplayMetrics());
            return this;
        }

        public DecorationConfig setTextSize(int textSize) {
            this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    textSize, context.getResources().getDisplayMetrics());
            return this;
        }

        public DecorationConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public DecorationConfig setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
    }
}
