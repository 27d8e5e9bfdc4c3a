/*
 * Shows a single row of seven day cells as one calendar page, reusing the page construction from
 * CalendarPagerView with a fixed week length.
 */
package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

import java.util.Calendar;
import java.util.Collection;

/**
 * Display 7 days from a month
 */
@SuppressLint("ViewConstructor")
public class WeekView extends CalendarPagerView {

    private static final int DEFAULT_DAYS_IN_WEEK = 7;

    /**
     * @param calendar   the calendar view this week belongs to
     * @param firstViewDay Focused month
     */
    public WeekView(@NonNull MaterialCalendarView calendar, CalendarDay firstViewDay, int firstDayOfWeek, int weekHeight) {
        super(calendar, firstViewDay, firstDayOfWeek, weekHeight);
    }

    @Override
    protected void buildDayViews(Collection<DayWrapView> dayViews, Calendar calendar) {
        // Calls addDayView seven times, passing the same Calendar object on each call.
        for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
            addDayView(dayViews, calendar);
        }
    }

    @Override
    protected boolean isDayEnabled(CalendarDay day) {
        // Every day in the week is reported as enabled, with no check of the day passed in.
        return true;
    }

}
