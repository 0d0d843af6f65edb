/*
 * Draws a grey band with a section letter above the first AZItemEntity of each letter group, in a
 * RecyclerView whose adapter is a MultiTypeAdapter. getItemOffsets asks isGroupHead whether a
 * child starts a group and, if so, reserves headerHeight pixels above it. onDraw then walks the
 * visible children and paints the band and the letter into that gap through drawHeader. Items of
 * other types in the same list are skipped by catching the failed cast. Sizes and colours come
 * from a ListDecorationConfig.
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
import com.valrerel.tileshome.model.AZItemEntity;
import com.valrerel.tileshome.model.Visitable;

import java.util.List;

/**
 * 带头部的分组Item装饰器，用于多类型列表
 */

public class LetterHeaderDecoration extends RecyclerView.ItemDecoration {

    private ListDecorationConfig config;

    /**
     * 绘制文本的画笔
     */
    private TextPaint textPaint;

    /**
     * 绘制背景的画笔
     */
    private Paint bgPaint;

    public LetterHeaderDecoration(ListDecorationConfig config) {
        this.config = config;

        // Text size and both colours are copied into the paints only here. Set them on the config
        // before constructing; header height and left padding are read again on every layout and
        // draw.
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
        if (parent.getAdapter() == null) {
            return;
        }
        // The adapter must be a MultiTypeAdapter; this cast is not checked first.
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) parent.getAdapter();
        if (multiTypeAdapter.getItems() == null || multiTypeAdapter.getItems().isEmpty()) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View view = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(view);
            AZItemEntity item = null;
            // Skips a visible item that is not an AZItemEntity and goes on with the next one.
            try {
                item = (AZItemEntity) multiTypeAdapter.getItems().get(adapterPosition);
            } catch (ClassCastException e) {
                continue;
            }
            // Uses the same test as getItemOffsets, so a header is drawn only where a gap was
            // reserved.
            if (isGroupHead(view, parent)) {
                drawHeader(c, parent, view, item.getSortLetters());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) parent.getAdapter();
        if (multiTypeAdapter.getItems() == null || multiTypeAdapter.getItems().isEmpty())
            return;
    }

    /**
     * 查找下一个分组的开始 position
     */
    public int findNextSectionPosition(List<Visitable> items, int position) {
        // Returns -1 for a null or empty list, and when position is already the last index.
        if (items == null || items.isEmpty() || items.size() <= position + 1) {
            return -1;
        }
        AZItemEntity item, candidate;
        // Returns the first later index whose letter differs from the one at position: letters A,
        // A, B with position 0 give 2. Every item from position onward must be an AZItemEntity, or
        // the cast throws.
        for (int i = position + 1; i < items.size(); ++i) {
            item = (AZItemEntity) items.get(position);
            candidate = (AZItemEntity) items.get(i);
            if (!item.getSortLetters().equals(candidate.getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 在Item上方绘制头部
     *
     * @param parent     RecyclerView
     * @param view       item View
     * @param sectionStr 要绘制的文本
     */
    private void drawHeader(Canvas c, RecyclerView parent, View view, String sectionStr) {
        // The band spans the width inside the parent's horizontal padding and ends at the item's
        // top minus its bottom margin. For top 300, margin 0 and headerHeight 82, the band runs
        // from 218 to 300 and the text is centred on 259.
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
        if (parent.getAdapter() == null) {
            return false;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) parent.getAdapter();

        if (multiTypeAdapter.getItems() == null || multiTypeAdapter.getItems().isEmpty()) {
            return false;
        }
        int adapterPosition = parent.getChildAdapterPosition(view);
        // The first item always starts a group.
        if (adapterPosition == 0) {
            return true;
        } else {
            AZItemEntity entity = null, previous = null;
            // Any failure here returns false, such as either item not being an AZItemEntity. So an
            // entry that directly follows another type gets no header.
            try {
                entity = (AZItemEntity) multiTypeAdapter.getItems().get(adapterPosition);
                previous = (AZItemEntity) multiTypeAdapter.getItems().get(adapterPosition - 1);
            } catch (Exception e) {
                return false;
            }

            // A head is an item whose sort letter differs from the previous item's.
            if (entity != null && !entity.getSortLetters().equals(previous.getSortLetters())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupHead(view, parent)) {
            // Only the top offset is set; this gap is where onDraw paints the band.
            outRect.set(0, config.headerHeight, 0, 0);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Holds header sizes in pixels and colours as ARGB ints. The constructor converts the defaults
     * of 30dp height, 8dp padding and 14sp text with the context's display metrics, truncating to
     * int: 30dp at density 2.75 is 82.5, stored as 82.
     */
    public static class ListDecorationConfig {
        int headerHeight;
        int leftPadding;
        int textSize;
        int textColor;
        int backgroundColor;
        Context context;

        public ListDecorationConfig(Context context) {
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
         * Takes dp and converts at once, so the stored pixel value uses the density of the saved
         * context.
         */
        public ListDecorationConfig setHeaderHeight(int headerHeight) {
            this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    headerHeight, context.getResources().getDisplayMetrics());
            return this;
        }

        public ListDecorationConfig setLeftPadding(int leftPadding) {
            this.leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftPadding, context.getResources().getDisplayMetrics());
            return this;
        }

        public ListDecorationConfig setTextSize(int textSize) {
            this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    textSize, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * Takes a colour int as given, with no conversion.
         */
        public ListDecorationConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ListDecorationConfig setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
    }
}
