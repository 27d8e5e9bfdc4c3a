/*
 * View contract for booking class times. It shows speak counts and titles and a
 * CalendarDay-to-ClassScheduleSub map from local or network data. It sets the action button to
 * default, submit, cancel or disabled, and draws each time slot according to its state.
 */
package com.xh.student.mycourse.ui;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.holder.ScheduleClassHolder;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.xhcore.common.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 排课
 */
public interface IScheduleClassView extends IBaseView
{
    void showTotalSpeakNum(String msg);

    void showCurrentSpeakTitle(String msg);

    void showLocalCourseTableData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    void showNetCourseTableDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> datas);

    void showNetCourseTableDataFailed(String msg);

    void showAlertTip(String msg);

    void showButtonDefault();

    void showButtonSubmit();

    void showButtonCancel();

    void showButtonUnEnable();

    /**
     * Adds one time view for a single-line text, given its holder and whether it is selected.
     */
    void addSelectTimeViewForSingleLineTxt(final ScheduleClassHolder holder, final boolean isSelect, String msg);

    void addSelectTimeViewPre();

    void showSelectTime(final int position);

    /**
     * Default, after-schedule and cancel slots receive the slot's holder as well as its position,
     * while select and disabled slots take only the position.
     */
    void showDefaultTime(final ScheduleClassHolder holder, final int position);

    void showUnEnableTime(final int position);

    void showScheduleAfterTime(final ScheduleClassHolder holder, final int position);

    void showCancelTime(final ScheduleClassHolder holder, final int position);

    void showSubmitFail(String message);

    /**
     * Success, failure and already-submitted outcomes each have their own method, each taking a
     * message.
     */
    void showSubmitSuccess(String msg);

    void showScheduleClassAlreadySubmitted(String msg);
}
