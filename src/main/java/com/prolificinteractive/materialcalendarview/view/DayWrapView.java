/*
 * Builds one vertical calendar cell: a fixed square DayView on top, a remark TextView filling the
 * remaining height, and a one-pixel divider at the bottom. Almost every date, selection,
 * formatting and text-appearance call is passed straight to the inner DayView, so that view keeps
 * the day state while this layout adds the remark and divider. applyFacade is where decorator
 * output reaches both parts: remark text, color and size go to the TextView and the rest goes to
 * the DayView. Click listeners and clickability are set on the wrapper and both children so a tap
 * on any part reacts the same.
 */
package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.R;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.util.Util;

/**
 * Wraps a day view together with a remark text and a bottom line.
 */
@SuppressLint("ViewConstructor")
public class DayWrapView extends LinearLayout {

    private static CalendarDay date;

    /**
     * Computes CalendarDay.today() on the first call only, stores it in the static field shared by
     * every instance, and returns that same value on each later call.
     */
    public static CalendarDay getToday() {
        if (date == null) {
            date = CalendarDay.today();
        }
        return date;
    }

    private DayView dayView;
    private TextView remarkTxt;
    private View line;

    public DayWrapView(Context context, CalendarDay day) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);

        dayView = new DayView(context, day);
        // The day view is a square with Util.dip2px(context, 30) as both its width and its height.
        int w = 30;
        int wDp = Util.dip2px(context, w);
        dayView.setLayoutParams(new LayoutParams(wDp, wDp));
        addView(dayView);

        remarkTxt = new TextView(context);
        remarkTxt.setGravity(Gravity.LEFT);
        remarkTxt.setTextSize(12);

        // Zero height with weight 1 makes the remark take whatever height is left after the day
        // view and the 1-pixel line, and the scrolling movement method set below lets a long
        // remark scroll inside that space.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                0, 1.0f);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        remarkTxt.setLayoutParams(layoutParams);
        remarkTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        remarkTxt.setTag(dayView);
        addView(remarkTxt);

        line = new View(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Util.getColor(context, R.color.light_gray3));
        addView(line);

    }

    /**
     * Set the day_item to display
     *
     * @param date the day_item to display
     */
    public void setDay(CalendarDay date) {
        dayView.setDay(date);
    }

    public void setDayFormatter(DayFormatter formatter) {
        dayView.setDayFormatter(formatter);
    }

    @NonNull
    public String getLabel() {
        return dayView.getLabel();
    }

    /**
     * Set the color used for the selection
     *
     * @param color the selection color
     */
    public void setSelectionColor(int color) {
        dayView.setSelectionColor(color);
    }

    public void setSelectionDrawable(Drawable drawable) {
        dayView.setSelectionDrawable(drawable);
    }

    public void setCustomBackground(Drawable drawable) {
        dayView.setCustomBackground(drawable);
    }

    /**
     * @return the date this view is currently representing
     */
    public CalendarDay getDate() {
        return dayView.getDate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * @return if this view is checked or not
     */
    public boolean isChecked() {
        return dayView.isChecked();
    }

    public void setTextAppearance(Context context, int taId) {
        dayView.setTextAppearance(context, taId);
    }

    /**
     * Controls if this day_item is marked as checked or not
     *
     * @param checked true if this view should be marked as checked, false otherwise
     */
    public void setChecked(boolean checked) {
        dayView.setChecked(checked);
    }

    protected void setupSelection(
            @MaterialCalendarView.ShowOtherDates int showOtherDates, boolean inRange, boolean inMonth) {
        dayView.setupSelection(showOtherDates, inRange, inMonth);
    }

    /**
     * Update appearance from a facade.
     *
     * @param facade the facade representing some appearance state
     */
    void applyFacade(DayViewFacade facade) {
        // A null or empty remark sets empty text so that a remark from an earlier facade is not
        // left on this cell.
        if (!TextUtils.isEmpty(facade.getRemark())) {
            remarkTxt.setText(facade.getRemark());
        } else {
            remarkTxt.setText("");
        }
        // Zero means not set, so color and size are left as they were: a value from an earlier
        // facade, or the 12 sp set in the constructor, stays in place.
        if (facade.getRemarkColor() != 0) {
            remarkTxt.setTextColor(facade.getRemarkColor());
        }
        if (facade.getRemarkSize() != 0) {
            remarkTxt.setTextSize(facade.getRemarkSize());
        }
        dayView.applyFacade(facade);
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // The same listener goes on the wrapper and both children, and Android passes the tapped
        // view to onClick, so the argument may be this layout, the remark or the DayView.
        super.setOnClickListener(clickListener);
        remarkTxt.setOnClickListener(clickListener);
        dayView.setOnClickListener(clickListener);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Setting a click listener also makes a view clickable, so calling this after
        // setOnClickListener is what turns clicks off for all three views.
        dayView.setClickable(clickable);
        remarkTxt.setClickable(clickable);
        super.setClickable(clickable);
    }

    /*
    * 非本月数据不显示
    * */
    public void setOutOfCurMonth() {
        // INVISIBLE rather than GONE keeps the remark and line taking up their space, so a cell
        // outside the current month keeps the same layout height.
        remarkTxt.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
    }

    public void setToday(){
        dayView.setToday();
    }
}
