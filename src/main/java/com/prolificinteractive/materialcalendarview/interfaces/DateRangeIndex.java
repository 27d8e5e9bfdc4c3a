package com.prolificinteractive.materialcalendarview.interfaces;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

/**
 * Maps positions in a date range to days and back
 */
public interface DateRangeIndex {
    /**
     * Number of positions in the range; valid indexes run from 0 to getCount() - 1.
     */
    int getCount();

    CalendarDay getItem(int index);

    /**
     * Inverse of getItem: for an index in range, indexOf(getItem(index)) gives back that index.
     */
    int indexOf(CalendarDay day);
}
