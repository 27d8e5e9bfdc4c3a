/*
 * Holds a year, a 0-based month and a day of month, with the time of day dropped. Instances are
 * made from a Calendar or a Date and turned back into a Calendar with getCalendar. Equality,
 * hashing and ordering use only these three fields.
 */
package com.prolificinteractive.materialcalendarview.bean;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar, without time of day. The month is 0-based, as in {@link Calendar}.
 */
public class CalendarDay {

    private int mYear;
    private int mMonth;
    private int mDay;

    private CalendarDay(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /**
     * Uses the device's default time zone and locale.
     */
    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public static CalendarDay from(Calendar calendar) {
        // Fields are read in the given calendar's own time zone.
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @return a new calendar set to the start of this day
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field first, so the result is exactly midnight; a new instance is
        // returned each call, so callers may change it.
        calendar.clear();
        calendar.set(mYear, mMonth, mDay);
        return calendar;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    /**
     * Compares year, then month, then day; an equal day gives false, and other must not be null.
     */
    public boolean isAfter(CalendarDay other) {
        if (mYear != other.mYear) {
            return mYear > other.mYear;
        }
        if (mMonth != other.mMonth) {
            return mMonth > other.mMonth;
        }
        return mDay > other.mDay;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return mYear == other.mYear && mMonth == other.mMonth && mDay == other.mDay;
    }

    @Override
    public int hashCode() {
        // Distinct for every valid day, because month*100+day stays below 10000 for months 0–11
        // and days 1–31.
        return mYear * 10000 + mMonth * 100 + mDay;
    }

    @Override
    public String toString() {
        // The month is printed 0-based.
        return "CalendarDay{" + mYear + "-" + mMonth + "-" + mDay + "}";
    }
}
