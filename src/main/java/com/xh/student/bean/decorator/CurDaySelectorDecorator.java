/*
 * Marks calendar days that have scheduled classes and writes up to four class summaries beneath
 * each one. The calendar calls shouldDecorate for each day, which only checks whether the day is a
 * key in the shared map. For a matching day it then calls decorate, which builds the remark text
 * from that day's class list.
 */
package com.xh.student.bean.decorator;

import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.view.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.view.DayViewFacade;
import com.xh.student.bean.parsebean.ClassScheduleSub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 装饰器(日期下面文字）
 */
public class CurDaySelectorDecorator implements DayViewDecorator {

    /**
     * Holds the caller's map itself, not a copy, so entries the caller adds or removes later
     * change which days are decorated.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> dates;

    public CurDaySelectorDecorator(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> scheduleMap) {
        dates = scheduleMap;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.containsKey(day);
    }

    @Override
    public void decorate(CalendarDay calendarDay, DayViewFacade view) {
        List<ClassScheduleSub> classScheduleSubs = dates.get(calendarDay);
        // A key mapped to null still passes shouldDecorate, so a blank remark is set here rather
        // than skipping the day.
        if (classScheduleSubs == null) {
            view.setRemark(" ");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // Shows at most four briefs, joined by newlines; for example, six classes give four
            // lines and the last two are dropped.
            for (int i = 0; i < 4 && i < classScheduleSubs.size(); i++) {
                if (i != 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(classScheduleSubs.get(i).getClass_brief());
            }
            // An empty list produces no text, so a single space is set, as in the null case.
            if (stringBuilder.length() == 0) {
                view.setRemark(" ");
            } else {
                view.setRemark(stringBuilder.toString()).setRemarkColor(Color.BLACK).setRemarkSize(11);
            }
        }
    }
}
