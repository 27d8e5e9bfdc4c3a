/*
 * View contract for a course detail screen. It fills MyCourseDetailBean lists from local or
 * network data and switches among total-or-part, group, single-group and error layouts. It reports
 * download, unpack, click and question-database problems through tips and dialogs.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IHaveClassCourseDetailView extends IBaseView
{
    void showLocalMyCourseDetailList(List<MyCourseDetailBean> myCourseDetailBeanList);

    void showGetNetMyCourseDetailListSuccess(List<MyCourseDetailBean> myCourseDetailBeanList);

    void showGetNetMyCourseDetailListFailed(String msg);

    void showTotalOrPartLayout();

    void setAdapterExistTimer(boolean isExistTimer);

    void refreshAdapter();

    void showTitle(String msg);

    void showCourseIntroDialog(String courseIntro);

    void showClickErrorTip(String errorTip);

    void showDownloadFailed(String msg);

    void showUnPackFailed(String msg);

    /**
     * All five values arrive as Strings, class counts included.
     */
    void showTotalOrPartData(String totalCourseName, String partCourseName, String schedule, String completedClass, String plannedClass);

    void showGroupLayout();

    void showCanSwitchSpeakNum(String spNum);

    void showSingleGroupLayout();

    void showErrorLayout();

    void hideOnCheckQuestionDataBase();

    /**
     * 显示数据库错误提示内容
     */
    void showOnCheckQuestionDataBase(String msg);

    /**
     * Alert and alert-with-cancel dialogs both take only a message String.
     */
    void showAlertDialog(String msg);

    void showAlertCancelDialog(String msg);

    void clearLayoutView();

    /**
     * Adds one group item built from a teacher name, a head image URL and a course code.
     */
    void showAddGroupItem(String teacherName, String headUrl, String courseCode);
}
