package com.prolificinteractive.materialcalendarview.view;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

/**
 * Decorators are applied per day: decorate is meant only for days where shouldDecorate returns
 * true.
 */
public interface DayViewDecorator {
    /**
     * Determine if a view should be decorated.
     *
     * @param day The date of the day_item in question
     * @return true if this decorator applies to the date, false otherwise.
     */
    boolean shouldDecorate(CalendarDay day);

    /**
     * Modify the facade of a day_item
     *
     * @param day the Day
     * @param view the facade to decorate
     */
    void decorate(CalendarDay day, DayViewFacade view);
}
