/*
 * Turns a CalendarDay into the text of its cell; DEFAULT prints the day of the month without
 * padding.
 */
package com.prolificinteractive.materialcalendarview.format;

import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

/**
 * Supplies the label of a day cell.
 */
public interface DayFormatter {

    /**
     * The day of the month as a number, e.g. "9".
     */
    DayFormatter DEFAULT = new DayFormatter() {
        @NonNull
        @Override
        public String format(@NonNull CalendarDay day) {
            // Single-digit days have no leading zero.
            return String.valueOf(day.getDay());
        }
    };

    @NonNull
    String format(@NonNull CalendarDay day);
}
