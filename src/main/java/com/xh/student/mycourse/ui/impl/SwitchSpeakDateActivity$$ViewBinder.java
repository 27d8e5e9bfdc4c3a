/*
 * Finds the calendar view of SwitchSpeakDateActivity by id, stores it in the activity's field, and
 * clears that field in unbind; it wires no click handlers.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.xh.student.R;

public class SwitchSpeakDateActivity$$ViewBinder<T extends SwitchSpeakDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myclass_classschedule_calendarView, "field 'classScheduleCalendarView'");
    target.classScheduleCalendarView = finder.castView(view, R.id.myclass_classschedule_calendarView, "field 'classScheduleCalendarView'");
  }

  @Override
  public void unbind(T target) {
    target.classScheduleCalendarView = null;
  }
}
