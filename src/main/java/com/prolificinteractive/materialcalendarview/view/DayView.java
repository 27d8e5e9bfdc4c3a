/*
 * A CheckedTextView day cell. Its background is a StateListDrawable that shows the selection
 * drawable, or an oval of the selection colour, when checked and is transparent otherwise. Its
 * text colour is a ColorStateList that is white when checked. The setters rebuild these drawables
 * and colours, and onDraw paints an optional custom background between the View background and the
 * text.
 */
package com.prolificinteractive.materialcalendarview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.CheckedTextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

/**
 * The day number cell: checked when the day is selected, drawn on a circle of the selection colour.
 */
@SuppressLint("ViewConstructor")
public class DayView extends CheckedTextView {

    /**
     * An opaque ARGB colour used for the default circle and for today's number.
     */
    private static final int DEFAULT_SELECTION_COLOR = 0xFF2196F3;

    private CalendarDay mDate;
    private DayFormatter mFormatter = DayFormatter.DEFAULT;
    private int mSelectionColor = DEFAULT_SELECTION_COLOR;
    private Drawable mSelectionDrawable;
    private Drawable mCustomBackground;
    private boolean mInMonth = true;
    private boolean mToday;

    public DayView(Context context, CalendarDay day) {
        super(context);
        setGravity(Gravity.CENTER);
        // The background and text colours are built with default values before the day is set.
        regenerateBackground();
        updateTextColor();
        setDay(day);
    }

    public void setDay(CalendarDay date) {
        mDate = date;
        setText(getLabel());
    }

    public void setDayFormatter(DayFormatter formatter) {
        mFormatter = formatter;
        setText(getLabel());
    }

    @NonNull
    public String getLabel() {
        return mFormatter.format(mDate);
    }

    public void setSelectionColor(int color) {
        mSelectionColor = color;
        regenerateBackground();
        updateTextColor();
    }

    /**
     * @param drawable shown while the day is selected; null restores the coloured circle
     */
    public void setSelectionDrawable(Drawable drawable) {
        mSelectionDrawable = drawable;
        regenerateBackground();
    }

    /**
     * @param drawable drawn behind the day number whatever the selection; null for none
     */
    public void setCustomBackground(Drawable drawable) {
        mCustomBackground = drawable;
        invalidate();
    }

    public CalendarDay getDate() {
        return mDate;
    }

    /**
     * inRange disables a cell and hides it when false; a day of another month is shown only when
     * showOtherDates includes SHOW_OTHER_MONTHS.
     */
    void setupSelection(@MaterialCalendarView.ShowOtherDates int showOtherDates, boolean inRange, boolean inMonth) {
        mInMonth = inMonth;
        setEnabled(inRange);
        boolean showOtherMonths = (showOtherDates & MaterialCalendarView.SHOW_OTHER_MONTHS) != 0;
        // INVISIBLE rather than GONE keeps the cell's space, so the columns stay aligned.
        setVisibility(inRange && (inMonth || showOtherMonths) ? VISIBLE : INVISIBLE);
        updateTextColor();
    }

    /**
     * The facade only carries the remark, which the wrapping view shows; the day number keeps its
     * look.
     */
    void applyFacade(DayViewFacade facade) {
    }

    void setToday() {
        mToday = true;
        updateTextColor();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The View background, including the selection circle, is drawn before onDraw, so this
        // custom background covers it while the text is drawn on top.
        if (mCustomBackground != null) {
            mCustomBackground.setBounds(0, 0, getWidth(), getHeight());
            // Passing the drawable state lets a stateful drawable follow checked and enabled
            // changes.
            mCustomBackground.setState(getDrawableState());
            mCustomBackground.draw(canvas);
        }
        super.onDraw(canvas);
    }

    private void regenerateBackground() {
        Drawable selection = mSelectionDrawable;
        if (selection == null) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(mSelectionColor);
            selection = circle;
        }
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state that matches, and the empty state matches
        // everything, so it must come last.
        background.addState(new int[]{android.R.attr.state_checked}, selection);
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        setBackground(background);
    }

    /**
     * White on the selection; otherwise gray outside the month, the selection colour for today,
     * black for the rest.
     */
    private void updateTextColor() {
        // Gray for other months takes priority over the colour for today.
        int normal = !mInMonth ? Color.GRAY : mToday ? mSelectionColor : Color.BLACK;
        // The same first-match rule applies, so the checked colour has to come before the
        // catch-all.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.WHITE, normal}));
    }
}
