/*
 * Lists the items as tappable rows in a ScrollView, where the library draws a scrolling wheel. A
 * tap marks a row and reports it, and only onWheelSelected is ever called. The library also
 * reports scrolling through onWheelScrolled and onWheelScrollStateChanged.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no reachable registry serves.
 * A plain vertical list of the data items with the selected one marked (dark, bold); tapping an
 * item selects it and tells the OnWheelChangeListener its position.
 */
public class WheelPicker extends ScrollView {

    private final LinearLayout itemsContainer;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsContainer = new LinearLayout(context);
        itemsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 换成新的数据，选中第一项 */
    public void setData(List data) {
        itemsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItemPosition(position);
                    if (listener != null) {
                        listener.onWheelSelected(position);
                    }
                }
            });
            itemsContainer.addView(item);
        }
        setSelectedItemPosition(0);
    }

    public void setSelectedItemPosition(int position) {
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            TextView item = (TextView) itemsContainer.getChildAt(i);
            item.setTextColor(i == position ? 0xFF333333 : 0xFF999999);
            item.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public interface OnWheelChangeListener {

        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
