/*
 * View contract for the schedule. Local and network results both arrive as a map from CalendarDay
 * to that day's ClassScheduleSub list, while a selection is shown as a flat list.
 */
package com.xh.student.mycourse.ui;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 上课表
 */
public interface IClassScheduleView extends IBaseView
{
    void showLocalCourseData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    void showNetCourseDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    void showSelectCoursesList(List<ClassScheduleSub> list);

    void showNetCourseDataFail(String message);
}
