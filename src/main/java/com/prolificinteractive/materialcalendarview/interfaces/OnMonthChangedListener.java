package com.prolificinteractive.materialcalendarview.interfaces;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

/**
 * Used to listen for date events
 */
public interface OnMonthChangedListener {

    /**
     * Called when the visible month is changed
     *
     * @param widget The MaterialCalendarView the change occurred on
     * @param date The CalendarDay denoting the newly visible month
     */
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
