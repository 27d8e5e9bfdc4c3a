package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.R;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;
import com.prolificinteractive.materialcalendarview.util.Util;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class WeekDayWrapView extends LinearLayout {

    private WeekDayView weekTxt;

    /**
     * Header cell: the label takes all height left above a one-pixel divider, on a light gray
     * background.
     */
    public WeekDayWrapView(Context context, int dayOfWeek) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Util.getColor(context, R.color.light_gray2));
        weekTxt = new WeekDayView(context, dayOfWeek);
        weekTxt.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

        View line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Util.getColor(context, R.color.light_gray3));

        addView(weekTxt);
        addView(line);
        // Uses the same day-of-week constant the view was created with, for example
        // Calendar.SUNDAY.
        setDayOfWeek(dayOfWeek);
    }

    /**
     * Set the formatter for the week day label
     *
     * @param formatter the formatter to use
     */
    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        weekTxt.setWeekDayFormatter(formatter);
    }

    /**
     * Set the week to display
     *
     * @param dayOfWeek Calendar day int, Calendar.SUNDAY, for example
     */
    public void setDayOfWeek(int dayOfWeek) {
        weekTxt.setDayOfWeek(dayOfWeek);
    }

    /**
     * Set the week to display
     *
     * @param calendar the calendar to base the day of week on
     */
    public void setDayOfWeek(Calendar calendar) {
        weekTxt.setDayOfWeek(calendar);
    }

    public void setTextAppearance(Context context, int taId) {
        weekTxt.setTextAppearance(context, taId);
    }
}
