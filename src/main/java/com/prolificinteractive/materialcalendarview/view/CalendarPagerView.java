/*
 * An abstract row of day cells for one month. The constructor rewinds from firstViewDay to the
 * start of its week and hands a working calendar to the subclass's buildDayViews, which calls
 * addDayView once per cell; each call moves the calendar on by one day. Cells send their clicks to
 * this row, which forwards the date to MaterialCalendarView.onDateClicked. onMeasure and onLayout
 * split the width equally between cells and give every cell the fixed week height.
 */
package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * A row of day cells of one month, laid out side by side in equal columns of the given height.
 * firstViewDay names the month; the row starts on the first day of the week that holds it.
 */
@SuppressLint("ViewConstructor")
public abstract class CalendarPagerView extends ViewGroup implements View.OnClickListener {

    private final MaterialCalendarView mCalendar;
    private final CalendarDay mFirstViewDay;
    private final int mWeekHeight;
    private final ArrayList<DayWrapView> mDayViews = new ArrayList<>();
    /**
     * A scratch facade reused for every cell and reset before each one.
     */
    private final DayViewFacade mFacade = new DayViewFacade();

    public CalendarPagerView(MaterialCalendarView calendar, CalendarDay firstViewDay, int firstDayOfWeek, int weekHeight) {
        super(calendar.getContext());
        mCalendar = calendar;
        mFirstViewDay = firstViewDay;
        mWeekHeight = weekHeight;
        Calendar working = firstViewDay.getCalendar();
        // Steps back to the week's first day; a Wednesday (4) with Sunday (1) as first day goes
        // back (4-1+7)%7 = 3 days, and the +7 keeps the result non-negative when firstDayOfWeek is
        // the larger value.
        working.add(Calendar.DATE, -((working.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        // buildDayViews runs inside this superclass constructor, so the subclass's own fields are
        // not yet initialised when it runs.
        buildDayViews(mDayViews, working);
    }

    protected abstract void buildDayViews(Collection<DayWrapView> dayViews, Calendar calendar);

    protected abstract boolean isDayEnabled(CalendarDay day);

    /**
     * Adds a cell for the calendar's day and moves the calendar on by one day.
     */
    protected void addDayView(Collection<DayWrapView> dayViews, Calendar calendar) {
        CalendarDay day = CalendarDay.from(calendar);
        DayWrapView dayView = new DayWrapView(getContext(), day);
        // A day belongs to the row's month when its year and month match firstViewDay.
        boolean inMonth = day.getYear() == mFirstViewDay.getYear() && day.getMonth() == mFirstViewDay.getMonth();
        // SHOW_OTHER_MONTHS is always passed, so enabled days of neighbouring months stay visible.
        dayView.setupSelection(MaterialCalendarView.SHOW_OTHER_MONTHS, isDayEnabled(day), inMonth);
        if (!inMonth) {
            dayView.setOutOfCurMonth();
        }
        if (day.equals(DayWrapView.getToday())) {
            dayView.setToday();
        }
        dayView.setOnClickListener(this);
        dayViews.add(dayView);
        addView(dayView);
        // The calendar moves forward here, so the next call adds the following day.
        calendar.add(Calendar.DATE, 1);
    }

    /**
     * Checks the cell of the selected day and unchecks the others.
     */
    public void setSelectedDate(CalendarDay selected) {
        for (DayWrapView dayView : mDayViews) {
            // A null selection unchecks every cell, since equals returns false for null.
            dayView.setChecked(dayView.getDate().equals(selected));
        }
    }

    /**
     * Runs every decorator that applies to a day and gives the merged facade to that day's cell.
     */
    public void setDayViewDecorators(List<DecoratorResult> results) {
        for (DayWrapView dayView : mDayViews) {
            CalendarDay day = dayView.getDate();
            mFacade.reset();
            for (DecoratorResult result : results) {
                if (result.decorator.shouldDecorate(day)) {
                    // The decorator's own facade is reset first, so values from the previous day
                    // do not carry over; applyTo then copies only the values that were set, so
                    // later decorators win.
                    result.result.reset();
                    result.decorator.decorate(day, result.result);
                    result.result.applyTo(mFacade);
                }
            }
            dayView.applyFacade(mFacade);
        }
    }

    /**
     * The click comes from a cell or from one of its children (day number, remark).
     */
    @Override
    public void onClick(View v) {
        // A child's direct parent is taken to be its DayWrapView.
        DayWrapView dayView = v instanceof DayWrapView ? (DayWrapView) v : (DayWrapView) v.getParent();
        mCalendar.onDateClicked(dayView.getDate());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // The remainder of the integer division stays empty at the right edge; 1000 px over 7
        // cells gives 142 px each, so 994 px are used.
        int cellWidth = count == 0 ? 0 : width / count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mWeekHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, mWeekHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every cell sits at the top, and their left edges follow one another.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }
}
