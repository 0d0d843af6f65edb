package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for haibin CalendarView (com.haibin.calendarview), which no reachable registry serves.
 * Shows one month (‹ › page between the months of the range) as a grid of days; days outside the
 * range are grey, the selected day is marked; a tapped day goes to the intercept listener, else is
 * selected and given to the select listener (out-of-range days to onCalendarOutOfRange).
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK_TITLES = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private int showYear, showMonth;
    private Calendar selected;
    private final TextView[] dayViews = new TextView[42];
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are not read and months change only through the ‹ › cells, where the library
     * pages months by swiping and styles the view from its attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;

        LinearLayout pager = new LinearLayout(context);
        TextView previous = cell(pager, "‹");
        pager.addView(new View(context), new LayoutParams(0, 1, 5));
        TextView next = cell(pager, "›");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(showYear * 12 + showMonth - 2);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(showYear * 12 + showMonth);
            }
        });
        addView(pager);
        LinearLayout weekRow = new LinearLayout(context);
        for (String title : WEEK_TITLES) {
            cell(weekRow, title).setTextColor(Color.GRAY);
        }
        addView(weekRow);
        for (int row = 0; row < 6; row++) {
            LinearLayout days = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                final TextView dayView = cell(days, "");
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((Calendar) dayView.getTag());
                    }
                });
                dayViews[row * 7 + column] = dayView;
            }
            addView(days);
        }
        showDays();
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** 可选范围，超出的日期不可选，也不能翻到范围外的月份 */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        int shown = showYear * 12 + showMonth - 1;
        showMonth(Math.max(minYear * 12 + minMonth - 1, Math.min(maxYear * 12 + maxMonth - 1, shown)));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    //index = 年*12 + 月-1
    private void showMonth(int index) {
        if (index < minYear * 12 + minMonth - 1 || index > maxYear * 12 + maxMonth - 1) {
            return;
        }
        boolean changed = index != showYear * 12 + showMonth - 1;
        showYear = index / 12;
        showMonth = index % 12 + 1;
        showDays();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(showYear, showMonth);
        }
    }

    private void showDays() {
        int offset = new Calendar(showYear, showMonth, 1).getWeek();
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(showYear, showMonth - 1, 1);
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayViews.length; i++) {
            TextView dayView = dayViews[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                dayView.setText("");
                dayView.setTag(null);
                dayView.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar calendar = new Calendar(showYear, showMonth, day);
            boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
            dayView.setText(String.valueOf(day));
            dayView.setTag(calendar);
            dayView.setTextColor(isSelected ? Color.WHITE : inRange(calendar) ? 0xFF333333 : 0xFFCCCCCC);
            dayView.setBackgroundColor(isSelected ? 0xFF2E7CF6 : Color.TRANSPARENT);
            boolean isToday = showYear == curYear && showMonth == curMonth && day == curDay;
            dayView.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private boolean inRange(Calendar calendar) {
        int date = (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
        return date >= (minYear * 100 + minMonth) * 100 + minDay && date <= (maxYear * 100 + maxMonth) * 100 + maxDay;
    }

    private void onDayClick(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        if (!inRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = calendar;
        showDays();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {

        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }
}
