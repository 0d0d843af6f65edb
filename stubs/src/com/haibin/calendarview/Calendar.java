package com.haibin.calendarview;

/**
 * Stand-in for haibin CalendarView's Calendar (com.haibin.calendarview), which no reachable
 * registry serves: one day of the calendar (month 1-12, week 0 = Sunday … 6 = Saturday).
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final int week;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    @Override
    public String toString() {
        // Gives year-month-day without padding, where the library's Calendar gives yyyyMMdd
        // digits.
        return year + "-" + month + "-" + day;
    }
}
