/*
 * A TextView showing one header label by passing a Calendar DAY_OF_WEEK value through a
 * WeekDayFormatter. The value is stored, so changing the formatter redraws the label from it.
 */
package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.util.Calendar;

/**
 * Label of one column of the week-day header.
 */
@SuppressLint("ViewConstructor")
public class WeekDayView extends TextView {

    private WeekDayFormatter mFormatter = WeekDayFormatter.DEFAULT;
    private int mDayOfWeek;

    public WeekDayView(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        setDayOfWeek(dayOfWeek);
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        mFormatter = formatter;
        // Re-renders the stored day with the new formatter.
        setDayOfWeek(mDayOfWeek);
    }

    /**
     * @param dayOfWeek Calendar day int, Calendar.SUNDAY, for example
     */
    public void setDayOfWeek(int dayOfWeek) {
        mDayOfWeek = dayOfWeek;
        // With the DEFAULT formatter, dayOfWeek must be from 1 to 7.
        setText(mFormatter.format(dayOfWeek));
    }

    public void setDayOfWeek(Calendar calendar) {
        // Uses the calendar's DAY_OF_WEEK field, so any day in the right week-day column gives the
        // same label.
        setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
