/*
 * Builds a new SimpleDateFormat on every call, since that class is not safe to share between
 * threads; all parsing and formatting goes through parse and format. On top sit day labels,
 * duration texts and minute or millisecond differences between a date and the current clock.
 */
package com.xh.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing and formatting of dates. The backend sends its dates as "yyyy-MM-dd HH:mm:ss". Formatting a null date
 * gives "", parsing a text that does not match gives null.
 */
public class TimeUtil {
    private static final String YEAR_TO_SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String YEAR_TO_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String YEAR_TO_DAY = "yyyy-MM-dd";
    /**
     * 60,000 ms; TWO_HOURS is 120 of these, 7,200,000 ms.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long TWO_HOURS = 120 * MINUTE;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1 there, so it maps to index 0.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * SimpleDateFormat is lenient and reads only a leading match, so trailing text is ignored: a
     * seconds text also parses with the minute pattern, dropping the seconds, and month 13 rolls
     * into the next year.
     */
    private static Date parse(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date getDaySecondFromStr(String str) {
        return parse(str, YEAR_TO_SECOND);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm", the text of the date-time picker.
     */
    public static Date getDayMinFromStr(String str) {
        return parse(str, YEAR_TO_MINUTE);
    }

    public static String getYear2SecondFromDate(Date date) {
        return format(date, YEAR_TO_SECOND);
    }

    public static String getYear2SecondFromDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getYea2DayFromDate(Date date) {
        return format(date, YEAR_TO_DAY);
    }

    public static String getTodayData() {
        return format(new Date(), YEAR_TO_DAY);
    }

    public static String getYea2DayCHNFromDate(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getMonth2DayFromDate(Date date) {
        return format(date, "MM-dd");
    }

    public static String getMonth2MinuteFromDate(Date date) {
        return format(date, "MM-dd HH:mm");
    }

    public static String getHour2MinuFromDate(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * "H:mm", the hour without a leading zero (9:05, 14:30): the lesson times of the schedule lists.
     */
    public static String getHour2MinuFromDate2(Date date) {
        return format(date, "H:mm");
    }

    /**
     * The day label of a "yyyy-MM-dd HH:mm:ss" time: "今天", "明天", otherwise the weekday ("周一" …); "" when the
     * text does not parse.
     */
    public static String getDateDetail(String time) {
        Date date = getDaySecondFromStr(time);
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today)) {
            return "今天";
        }
        // add handles month and year ends, so tomorrow is still found on a year's last day.
        today.add(Calendar.DAY_OF_MONTH, 1);
        if (isSameDay(day, today)) {
            return "明天";
        }
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Both year and day of year must match; the day number alone repeats every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String currentDay() {
        return getTodayData();
    }

    /**
     * A duration as minutes and seconds, e.g. 83 gives 1'23'' and 45 gives 45''; "" when it is not positive.
     */
    public static String getFormatTimeLength(int seconds) {
        if (seconds <= 0) {
            return "";
        }
        int minutes = seconds / 60;
        int rest = seconds % 60;
        // The seconds are not zero-padded: 60 gives 1'0'' and 65 gives 1'5''.
        return minutes > 0 ? minutes + "'" + rest + "''" : rest + "''";
    }

    /**
     * Whole minutes from the date to now: positive when the date is past, negative when it is ahead.
     */
    public static int compareTimeMinute(Date date) {
        // Division truncates toward zero: 90 s past gives 1, 90 s ahead gives -1, and anything
        // under a minute either way gives 0; a null date throws.
        return (int) ((System.currentTimeMillis() - date.getTime()) / MINUTE);
    }

    public static boolean firstLargeThanSecond(Date first, Date second) {
        // Strictly later; equal times give false.
        return first.getTime() > second.getTime();
    }

    /**
     * Milliseconds elapsed since the date.
     */
    public static long getIntervalTime(Date date) {
        return System.currentTimeMillis() - date.getTime();
    }

    /**
     * Milliseconds left of the two hours that start at the date; 0 or less once they are over.
     */
    public static long getTwoHourIntervalTime(Date date) {
        // E.g. a date 30 minutes ago: 7,200,000 − 1,800,000 = 5,400,000 ms left.
        return date.getTime() + TWO_HOURS - System.currentTimeMillis();
    }

    public static boolean isOutTwoHour(Date date) {
        // True from the exact end of the two hours on.
        return getTwoHourIntervalTime(date) <= 0;
    }
}
