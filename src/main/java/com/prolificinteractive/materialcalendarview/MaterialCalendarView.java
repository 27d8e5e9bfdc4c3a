/*
 * Lays out one month as a vertical LinearLayout: a title row with previous and next buttons, seven
 * week-day header cells, and a container of WeekView rows. showMonth rebuilds the rows whenever
 * the shown month changes. The selected date and the decorator list are kept here and pushed into
 * every row, both when rows are created and when either value changes. Row taps come back through
 * onDateClicked, which selects the date, shows its month and then notifies the listener.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.interfaces.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.util.Util;
import com.prolificinteractive.materialcalendarview.view.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.view.DayViewFacade;
import com.prolificinteractive.materialcalendarview.view.DecoratorResult;
import com.prolificinteractive.materialcalendarview.view.WeekDayWrapView;
import com.prolificinteractive.materialcalendarview.view.WeekView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A one-month calendar: a title with previous/next month buttons, the week-day header and one
 * {@link WeekView} row per week. Tapping a day selects it; a day of another month also shows that
 * month.
 */
public class MaterialCalendarView extends LinearLayout {

    /**
     * Days of the previous and next month that fill the first and last week are shown.
     */
    public static final int SHOW_OTHER_MONTHS = 1;

    /**
     * A flag-style int annotation with source retention, checked only by lint; it does not exist
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {SHOW_OTHER_MONTHS})
    public @interface ShowOtherDates {
    }

    /**
     * Controls both the order of the header cells and the day each week row starts on.
     */
    private static final int FIRST_DAY_OF_WEEK = Calendar.SUNDAY;
    private static final int DAYS_IN_WEEK = 7;
    /**
     * Height of each week row in dp; the constructor converts it to pixels.
     */
    private static final int WEEK_HEIGHT_DP = 80;

    private final TextView mTitle;
    private final LinearLayout mWeeksLayout;
    private final List<WeekView> mWeeks = new ArrayList<>();
    /**
     * The same list object is handed to every row, which reads it whenever setDayViewDecorators is
     * called.
     */
    private final List<DecoratorResult> mDecoratorResults = new ArrayList<>();
    private final int mWeekHeight;
    /**
     * Always set to the 1st of the shown month by showMonth.
     */
    private CalendarDay mCurrentMonth;
    private CalendarDay mSelectedDate;
    private OnDateSelectedListener mListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Must be set before showMonth, because every row is built with this height.
        mWeekHeight = Util.dip2px(context, WEEK_HEIGHT_DP);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(16);
        titleLayout.addView(newMonthButton(context, "<", -1), new LayoutParams(Util.dip2px(context, 48), LayoutParams.MATCH_PARENT));
        titleLayout.addView(mTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        titleLayout.addView(newMonthButton(context, ">", 1), new LayoutParams(Util.dip2px(context, 48), LayoutParams.MATCH_PARENT));
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(context, 44)));

        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Maps i to a Calendar day constant from 1 to 7, starting at FIRST_DAY_OF_WEEK; with
            // SUNDAY (1), i=0 gives 1 and i=6 gives 7, and with MONDAY (2), i=6 wraps to (1+6)%7+1
            // = 1.
            int dayOfWeek = (FIRST_DAY_OF_WEEK - 1 + i) % DAYS_IN_WEEK + 1;
            weekDays.addView(new WeekDayWrapView(context, dayOfWeek), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(context, 30)));

        mWeeksLayout = new LinearLayout(context);
        mWeeksLayout.setOrientation(VERTICAL);
        addView(mWeeksLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Runs last, because it needs mTitle, mWeeksLayout and mWeekHeight to be assigned.
        showMonth(CalendarDay.today());
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the day and shows its month; the listener is not called.
     */
    public void setSelectedDate(CalendarDay date) {
        mSelectedDate = date;
        if (date != null) {
            // The rebuilt rows read mSelectedDate as they are created, which applies the
            // selection.
            showMonth(date);
        } else {
            // Clearing the selection only unchecks the existing rows, with no rebuild.
            for (WeekView week : mWeeks) {
                week.setSelectedDate(null);
            }
        }
    }

    public CalendarDay getSelectedDate() {
        return mSelectedDate;
    }

    public void addDecorator(DayViewDecorator decorator) {
        // Each decorator gets its own facade; when results are merged, a later decorator overrides
        // an earlier one.
        mDecoratorResults.add(new DecoratorResult(decorator, new DayViewFacade()));
        invalidateDecorators();
    }

    public void removeDecorators() {
        mDecoratorResults.clear();
        invalidateDecorators();
    }

    /**
     * Called by the week rows when a day is tapped.
     */
    public void onDateClicked(CalendarDay date) {
        // A tap on a day of another month also switches to that month.
        setSelectedDate(date);
        if (mListener != null) {
            mListener.onDateSelected(this, date, true);
        }
    }

    private TextView newMonthButton(Context context, String text, final int monthOffset) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(18);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCalendar returns a new instance, so adding to it leaves mCurrentMonth alone;
                // Calendar.add rolls the year, so January minus one gives December of the previous
                // year.
                Calendar calendar = mCurrentMonth.getCalendar();
                calendar.add(Calendar.MONTH, monthOffset);
                showMonth(CalendarDay.from(calendar));
            }
        });
        return button;
    }

    /**
     * Rebuilds the rows for the month of day: the first row holds the 1st, each further row starts
     * on FIRST_DAY_OF_WEEK, up to the row holding the month's last day.
     */
    private void showMonth(CalendarDay day) {
        Calendar calendar = day.getCalendar();
        // Moving to the 1st gives both the month key for the title and the start of the first row.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mCurrentMonth = CalendarDay.from(calendar);
        // getMonth is 0-based, so 1 is added for display.
        mTitle.setText(String.format(Locale.getDefault(), "%d年%d月", mCurrentMonth.getYear(), mCurrentMonth.getMonth() + 1));
        mWeeksLayout.removeAllViews();
        mWeeks.clear();
        // Each row starts at the calendar's current day; the inner loop moves at least one day
        // forward to the next FIRST_DAY_OF_WEEK. For a 31-day month starting on a Wednesday, rows
        // start on the 1st, 5th, 12th, 19th and 26th; the next step reaches the 2nd of the next
        // month and the loop stops.
        while (calendar.get(Calendar.MONTH) == mCurrentMonth.getMonth()) {
            WeekView week = new WeekView(this, CalendarDay.from(calendar), FIRST_DAY_OF_WEEK, mWeekHeight);
            week.setSelectedDate(mSelectedDate);
            week.setDayViewDecorators(mDecoratorResults);
            mWeeks.add(week);
            mWeeksLayout.addView(week);
            do {
                calendar.add(Calendar.DATE, 1);
            } while (calendar.get(Calendar.DAY_OF_WEEK) != FIRST_DAY_OF_WEEK);
        }
    }

    private void invalidateDecorators() {
        for (WeekView week : mWeeks) {
            week.setDayViewDecorators(mDecoratorResults);
        }
    }
}
