/*
 * Robolectric tests for the month grid of MaterialCalendarView. The tests find views by walking
 * the view tree: every DayWrapView in tree order, or the first TextView with a given text. The
 * first test checks that the grid starts on a Sunday, that only whole weeks are shown, that only
 * in-month days show their remark child, and that the "<" and ">" buttons move across years. The
 * second test checks that a decorator's remark reaches only matching visible days, that a tap on a
 * remark selects its day, that tapping a trailing day moves to that month, and that removing
 * decorators clears the remarks.
 */
package com.prolificinteractive.materialcalendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.interfaces.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.view.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.view.DayViewFacade;
import com.prolificinteractive.materialcalendarview.view.DayWrapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialCalendarViewTest {

    private MaterialCalendarView mCalendar;

    @Before
    public void setUp() {
        mCalendar = new MaterialCalendarView(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void monthShowsWholeWeeksFromSundayAndMarksOtherMonthDays() {
        // February 2024 starts on a Thursday and ends on Thursday the 29th (leap year).
        mCalendar.setSelectedDate(day(2024, Calendar.FEBRUARY, 10));
        // Cells come in tree order, so index 0 is the top-left Sunday and the index grows across
        // each week.
        List<DayWrapView> days = dayViews(mCalendar);
        // Four leading days (Sun 28 to Wed 31 January), 29 February days and two trailing days
        // (March 1 and 2) fill out the last Saturday: 4+29+2=35, which is five rows.
        assertEquals(35, days.size());
        assertEquals(day(2024, Calendar.JANUARY, 28), days.get(0).getDate());
        assertEquals(day(2024, Calendar.MARCH, 2), days.get(34).getDate());
        for (int i = 0; i < days.size(); i++) {
            // Indices 4 to 32 are February 1 to 29. The remark child is visible only on those
            // cells.
            boolean inMonth = i >= 4 && i <= 32;
            assertEquals(days.get(i).getDate().toString(), inMonth, remark(days.get(i)).getVisibility() == View.VISIBLE);
        }
        // The month title is written as year年month月.
        assertTrue(textShown(mCalendar, "2024年2月"));

        // February 2015 runs exactly Sunday the 1st to Saturday the 28th: four rows, nothing outside.
        mCalendar.setSelectedDate(day(2015, Calendar.FEBRUARY, 1));
        days = dayViews(mCalendar);
        // The month starts on a Sunday and ends on a Saturday, so there are no leading or trailing
        // cells and the grid has 28 cells.
        assertEquals(28, days.size());
        assertEquals(day(2015, Calendar.FEBRUARY, 1), days.get(0).getDate());
        assertEquals(day(2015, Calendar.FEBRUARY, 28), days.get(27).getDate());

        // Navigation crosses the year both ways.
        mCalendar.setSelectedDate(day(2023, Calendar.DECEMBER, 5));
        // January 1, 2024 is a Monday, so the grid after ">" starts on Sunday, December 31.
        findText(mCalendar, ">").performClick();
        assertTrue(textShown(mCalendar, "2024年1月"));
        assertEquals(day(2023, Calendar.DECEMBER, 31), dayViews(mCalendar).get(0).getDate());
        // Two steps back from January 2024 reach November 2023. November 1 is a Wednesday, so the
        // grid starts on Sunday, October 29.
        findText(mCalendar, "<").performClick();
        findText(mCalendar, "<").performClick();
        assertTrue(textShown(mCalendar, "2023年11月"));
        assertEquals(day(2023, Calendar.OCTOBER, 29), dayViews(mCalendar).get(0).getDate());
    }

    @Test
    public void decoratorRemarkReachesMatchingDaysAndTapSelects() {
        final CalendarDay marked = day(2024, Calendar.MARCH, 12);
        final CalendarDay nextMonth = day(2024, Calendar.APRIL, 10);
        mCalendar.setSelectedDate(day(2024, Calendar.MARCH, 1));
        // The March 2024 grid runs from February 25 to April 6 (5+31+6 = 42 cells). April 10 is
        // therefore not on screen at first, and only March 12 gets a remark.
        mCalendar.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return day.equals(marked) || day.equals(nextMonth);
            }

            @Override
            public void decorate(CalendarDay day, DayViewFacade view) {
                view.setRemark("语文" + day.getDay()).setRemarkSize(11);
            }
        });
        for (DayWrapView dayView : dayViews(mCalendar)) {
            String expected = dayView.getDate().equals(marked) ? "语文12" : "";
            // Every other cell, including the trailing April days, must have an empty remark.
            assertEquals(dayView.getDate().toString(), expected, remark(dayView).getText().toString());
        }

        final List<CalendarDay> picked = new ArrayList<>();
        mCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                picked.add(date);
            }
        });
        // A tap on the remark text counts as a tap on its day.
        remark(findDay(mCalendar, marked)).performClick();
        assertEquals(marked, picked.get(0));
        assertEquals(marked, mCalendar.getSelectedDate());
        assertTrue(findDay(mCalendar, marked).isChecked());
        // The earlier selection, March 1, must be unchecked once March 12 is chosen.
        assertFalse(findDay(mCalendar, day(2024, Calendar.MARCH, 1)).isChecked());

        // Tapping a trailing April day shows April, where the decorator applies again.
        findDay(mCalendar, day(2024, Calendar.APRIL, 6)).performClick();
        assertEquals(day(2024, Calendar.APRIL, 6), picked.get(1));
        assertTrue(textShown(mCalendar, "2024年4月"));
        assertEquals("语文10", remark(findDay(mCalendar, nextMonth)).getText().toString());

        mCalendar.removeDecorators();
        assertEquals("", remark(findDay(mCalendar, nextMonth)).getText().toString());
    }

    private static CalendarDay day(int year, int month, int dayOfMonth) {
        return CalendarDay.from(new GregorianCalendar(year, month, dayOfMonth));
    }

    /**
     * Assumes child 0 of a DayWrapView is the day number and child 1 is the remark TextView.
     */
    private static TextView remark(DayWrapView dayView) {
        return (TextView) dayView.getChildAt(1);
    }

    private static List<DayWrapView> dayViews(View root) {
        List<DayWrapView> result = new ArrayList<>();
        collect(root, result);
        return result;
    }

    private static void collect(View view, List<DayWrapView> result) {
        if (view instanceof DayWrapView) {
            result.add((DayWrapView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), result);
            }
        }
    }

    private static DayWrapView findDay(View root, CalendarDay day) {
        for (DayWrapView dayView : dayViews(root)) {
            if (dayView.getDate().equals(day)) {
                return dayView;
            }
        }
        // Throws AssertionError, not returning null, so a date missing from the grid fails the
        // test with that date named.
        throw new AssertionError("no cell for " + day);
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches as
        // well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no TextView anywhere under this view has the text.
        return null;
    }

    private static boolean textShown(View root, String text) {
        return findText(root, text) != null;
    }
}
