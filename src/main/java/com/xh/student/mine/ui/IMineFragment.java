package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 我的Fragment-View
 */
public interface IMineFragment extends IBaseView {
    /**Function:显示预约课程dialog*/
    void showReserveCourseDialog(String time);
}
