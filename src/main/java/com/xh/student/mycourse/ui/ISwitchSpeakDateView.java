/*
 * View contract that shows schedule maps from local or network data. It offers a picker popup over
 * ClassScheduleSub items and reports the result of an allotment adjustment, plus general errors.
 */
package com.xh.student.mycourse.ui;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Description: 切换排课日期
 */

public interface ISwitchSpeakDateView extends IBaseView
{
    void showLocalCourseData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    void showNetCourseDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    /**
     * Receives the candidate ClassScheduleSub list and a reference Date for the popup.
     */
    void showPickerPopupWindow(ArrayList<ClassScheduleSub> classScheduleSubList, Date nowDate);

    void showPickerSelect(int position);

    void showPickerPopupItem(ClassScheduleSub classScheduleSub);

    void showAdjustAllotFailed(String msg);

    void showAdjustAllotSuccess(String msg);

    void showNetCourseDataFailed(String msg);

    void showErrorToast(String msg);

    /**
     * Seeds the date-time picker from separate year, month, day, hour and minute ints.
     */
    void initDateTimePicker(int year, int month, int day, int hour, int minute);

    void showPickerPopupItemPre();
}
