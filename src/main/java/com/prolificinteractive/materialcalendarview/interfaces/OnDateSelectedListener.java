package com.prolificinteractive.materialcalendarview.interfaces;

import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

/**
 * Used to listen for date selection events
 */
public interface OnDateSelectedListener {
    /**
     * Called when a date in the calendar is selected or deselected
     *
     * @param widget The MaterialCalendarView the date click occurred on
     * @param date The CalendarDay that was clicked
     */
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
