/*
 * Wires five WheelViews found in a layout into one date-time picker. initDateTimePicker sets each
 * wheel's range and label, then selects the given time. Year and month changes run updateDays
 * through a shared listener, which rebuilds the day range and pulls the chosen day back inside it.
 * getTime reads the five current indices and turns them back into calendar values.
 */
package com.xh.common.widget.wheelview;

import android.view.View;

import com.xh.student.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A date-time picker over the five WheelViews (year, month, day, hour, minute) of a popup view. The day wheel
 * follows the length of the chosen month. The hour and minute wheels always show, since the caller reads the time.
 */
public class WheelMain {
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    /** Screen height in pixels; the wheel text is 3% of it. */
    public int screenheight;
    private final WheelView mWvYear;
    private final WheelView mWvMonth;
    private final WheelView mWvDay;
    private final WheelView mWvHour;
    private final WheelView mWvMin;

    public WheelMain(View view, boolean hasSelectTime) {
        mWvYear = (WheelView) view.findViewById(R.id.wheel_year);
        mWvMonth = (WheelView) view.findViewById(R.id.wheel_month);
        mWvDay = (WheelView) view.findViewById(R.id.wheel_day);
        mWvHour = (WheelView) view.findViewById(R.id.wheel_hour);
        mWvMin = (WheelView) view.findViewById(R.id.wheel_min);
        // One listener serves both wheels, because a year change matters too: February 2024 has 29
        // days, February 2023 has 28.
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        mWvYear.addChangingListener(dayUpdater);
        mWvMonth.addChangingListener(dayUpdater);
    }

    /**
     * Shows the given time; month is 0-based as in Calendar.
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        // Adapters must be set before setCurrentItem, which returns early on a wheel with no
        // items.
        mWvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%d"));
        mWvYear.setLabel("年");
        mWvMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        mWvMonth.setCyclic(true);
        mWvMonth.setLabel("月");
        mWvDay.setCyclic(true);
        mWvDay.setLabel("日");
        mWvHour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        mWvHour.setCyclic(true);
        mWvHour.setLabel("时");
        mWvMin.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        mWvMin.setCyclic(true);
        mWvMin.setLabel("分");
        if (screenheight > 0) {
            // Integer maths: a 1920px screen gives 57px text, and so 114px rows.
            int textSize = screenheight * 3 / 100;
            for (WheelView wheel : new WheelView[]{mWvYear, mWvMonth, mWvDay, mWvHour, mWvMin}) {
                wheel.setTextSize(textSize);
            }
        }
        // Indices are offsets from the start of each range: 2024 is item 34, and month 0 (January)
        // is item 0.
        mWvYear.setCurrentItem(year - START_YEAR);
        mWvMonth.setCurrentItem(month);
        // The day wheel has no adapter until updateDays runs, so updateDays must come before the
        // day is selected; the year and month calls above fire the listener only when their index
        // changes.
        updateDays();
        mWvDay.setCurrentItem(day - 1);
        mWvHour.setCurrentItem(hour);
        mWvMin.setCurrentItem(minute);
    }

    private void updateDays() {
        // The month index doubles as Calendar's 0-based month; day 1 of that month lets
        // getActualMaximum give the month's length.
        Calendar calendar = new GregorianCalendar(START_YEAR + mWvYear.getCurrentItem(), mWvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = mWvDay.getCurrentItem();
        mWvDay.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
        // Keeps the chosen day unless the month is shorter: 31 January moved to February 2023 has
        // index 30 capped to 27, which is the 28th.
        mWvDay.setCurrentItem(Math.min(current, days - 1));
    }

    /**
     * The chosen time as "yyyy-MM-dd HH:mm".
     */
    public String getTime() {
        // Turns indices back into values: the year adds START_YEAR back, month and day add 1, and
        // hour and minute are their own indices.
        return String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d", START_YEAR + mWvYear.getCurrentItem(),
                mWvMonth.getCurrentItem() + 1, mWvDay.getCurrentItem() + 1, mWvHour.getCurrentItem(),
                mWvMin.getCurrentItem());
    }

    /**
     * The numbers min to max, formatted.
     */
    private static class NumericWheelAdapter implements WheelAdapter {
        private final int mMin;
        private final int mMax;
        private final String mFormat;

        NumericWheelAdapter(int min, int max, String format) {
            mMin = min;
            mMax = max;
            mFormat = format;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range: 1990 to 2100 gives 111 items.
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < getItemsCount() ? String.format(Locale.getDefault(), mFormat, mMin + index) : null;
        }

        @Override
        public int getMaximumLength() {
            // Digit count of the wider bound, e.g. 4 for the years and 2 for the months; WheelView
            // sizes its width from it.
            return Math.max(String.valueOf(mMax).length(), String.valueOf(mMin).length());
        }
    }
}
