/*
 * Binds the class-scheduling screen's views to the activity's fields once its layout exists, and
 * clears them on unbind. bind finds each required id, casts it to the field's type and wires the
 * confirm button to the activity's no-argument onClick. The activity's calendar listener and
 * presenter callbacks read these fields, so bind must run before initView touches them. unbind
 * nulls all seven fields, but the button keeps its listener until the view itself goes away.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class ScheduleClassActivity$$ViewBinder<T extends ScheduleClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the inflated layout, findRequiredView fails and uses this
        // description in its message.
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_calendarView, "field 'scheduleClassCalendarView'");
        target.scheduleClassCalendarView = finder.castView(view, R.id.my_class_schedule_class_calendarView, "field 'scheduleClassCalendarView'");
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_layout_select_time, "field 'scheduleClassLayoutSelectTime'");
        target.scheduleClassLayoutSelectTime = finder.castView(view, R.id.my_class_schedule_class_layout_select_time, "field 'scheduleClassLayoutSelectTime'");
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_txt_cur_speak, "field 'scheduleClassTxtCurSpeak'");
        target.scheduleClassTxtCurSpeak = finder.castView(view, R.id.my_class_schedule_class_txt_cur_speak, "field 'scheduleClassTxtCurSpeak'");
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_all_speak, "field 'scheduleClassAllSpeak'");
        target.scheduleClassAllSpeak = finder.castView(view, R.id.my_class_schedule_class_all_speak, "field 'scheduleClassAllSpeak'");
        // The confirm button is both a bound field and a click target, so the description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_btn_sure, "field 'scheduleClassBtnSure' and method 'onClick'");
        target.scheduleClassBtnSure = finder.castView(view, R.id.my_class_schedule_class_btn_sure, "field 'scheduleClassBtnSure'");
        // The debounced listener ignores rapid repeat taps, so a quick double tap does not make
        // two presenter calls from one intended press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view is not passed on; onClick reads the button's label itself.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_bottom_layout, "field 'scheduleClassBottomLayout'");
        target.scheduleClassBottomLayout = finder.castView(view, R.id.my_class_schedule_class_bottom_layout, "field 'scheduleClassBottomLayout'");
        view = finder.findRequiredView(source, R.id.my_class_schedule_class_layout_select_time_scrollview, "field 'scheduleClassLayoutSelectTimeScrollview'");
        target.scheduleClassLayoutSelectTimeScrollview = finder.castView(view, R.id.my_class_schedule_class_layout_select_time_scrollview, "field 'scheduleClassLayoutSelectTimeScrollview'");
    }

    /**
     * After this, any late presenter callback that reaches a view field sees null.
     */
    @Override public void unbind(T target) {
        target.scheduleClassCalendarView = null;
        target.scheduleClassLayoutSelectTime = null;
        target.scheduleClassTxtCurSpeak = null;
        target.scheduleClassAllSpeak = null;
        target.scheduleClassBtnSure = null;
        target.scheduleClassBottomLayout = null;
        target.scheduleClassLayoutSelectTimeScrollview = null;
    }
}
