/*
 * Binds the calendar view and the schedule list of a ClassScheduleActivity to its fields, and
 * clears both on unbind.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.xh.student.R;

public class ClassScheduleActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.ClassScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_schedule_calendarView, "field 'classScheduleCalendarView'");
    target.classScheduleCalendarView = finder.castView(view, R.id.class_schedule_calendarView, "field 'classScheduleCalendarView'");
    view = finder.findRequiredView(source, R.id.class_schedule_lv, "field 'classScheduleLv'");
    target.classScheduleLv = finder.castView(view, R.id.class_schedule_lv, "field 'classScheduleLv'");
  }

  @Override
  public void unbind(T target) {
    target.classScheduleCalendarView = null;
    target.classScheduleLv = null;
  }
}
