/*
 * View contract that shows MyCourseItemEntity lists from local or network data or an empty state.
 * It also shows teacher info or its absence, message indicators, the total score, and delete
 * outcomes.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.otherbean.TeacherInfoBean;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 我的课程
 */
public interface IMyCourseFragment extends IBaseView
{
    void showLocalMyCourseList(List<MyCourseItemEntity> datas);

    void showNetMyCourseList(List<MyCourseItemEntity> datas);

    void showNoMyCourse();

    void showTeaInfo(TeacherInfoBean message);

    void showNoTeaInfo();

    void showXyMsgPoint();

    void hideXyMsgPoint();

    void showSystemMsgNum(String msg);

    void showTotalScore(String message);

    void hideSystemMsgNum();

    void showMyCourseListFailed(String msg);

    /**
     * A successful delete passes a course list, while a failed one passes only a message.
     */
    void showDeleteSuccess(List<MyCourseItemEntity> datas);

    void showDeleteFailed(String msg);
}
