/*
 * Shows a calendar limited to a past date range and keeps a month label in step with the page on
 * screen. A tapped day is returned to the caller. initView installs the listeners and the range. A
 * click selection builds a year-month-day string without zero padding, so single-digit months and
 * days stay one digit. It stores that string under "startTime" with result code 1 and closes the
 * activity.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;

public class DatePickSingleActivity extends BaseActivity implements
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener {


    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private String currentMonth;
    private String selectedDate;
    private Calendar selectedCalendar;
    private String tempStartDate, tempEndDate;

    /**
     * Indexed by Calendar.getWeek(), so index 0 must be Sunday and index 6 Saturday.
     */
    private static final String[] WEEK_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_pick_single;
    }


    @Override
    protected void initView() {
        tvToolbarTitle.setText("选择日期");
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // The calendar's current date sets the upper end of the selectable range.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        // Selectable range: from the end of the year three years back up to today
        mCalendarView.setRange(year - 3, 12, 31, year, month, day);
        mCalendarView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCalendarView.setOnMonthChangeListener(monthChangeListener);

    }

    private CalendarView.OnMonthChangeListener monthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            // Only the month number plus the 月 suffix is shown, for example 7 becomes "7月"; the
            // year is not displayed.
            currentMonth = month + "月";
            mTvMonth.setText(currentMonth);
        }
    };

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        int day = calendar.getDay();
        // Returning false blocks no day, so every day inside the range can be selected.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // The toast text is the calendar's own toString followed by a note saying whether a click
        // was blocked or a scroll landed on a blocked day.
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截滚动到无效日期"), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections that are not clicks, such as those caused by paging, are ignored; only a tap
        // returns a result.
        if (isClick) {
            selectedDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            String selectedWeek = WEEK_NAMES[calendar.getWeek()];
            Intent intent = new Intent();
            intent.putExtra("startTime", selectedDate);
            // The result code is 1, not RESULT_OK, so the caller has to compare against 1 to read
            // "startTime".
            setResult(1, intent);
            finish();
        }
    }

}
