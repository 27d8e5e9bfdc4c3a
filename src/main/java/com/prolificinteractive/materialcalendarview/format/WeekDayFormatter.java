/*
 * Turns a Calendar DAY_OF_WEEK value into a header label; DEFAULT looks the value up in a table of
 * seven short names.
 */
package com.prolificinteractive.materialcalendarview.format;

/**
 * Supplies the label of a week-day header cell.
 */
public interface WeekDayFormatter {

    /**
     * Short Chinese names: 日, 一 … 六.
     */
    WeekDayFormatter DEFAULT = new WeekDayFormatter() {
        private final String[] mNames = {"日", "一", "二", "三", "四", "五", "六"};

        @Override
        public CharSequence format(int dayOfWeek) {
            // Values 1–7 map to indexes 0–6; any other value throws
            // ArrayIndexOutOfBoundsException.
            return mNames[dayOfWeek - 1];
        }
    };

    /**
     * @param dayOfWeek Calendar day int, Calendar.SUNDAY, for example
     */
    CharSequence format(int dayOfWeek);
}
