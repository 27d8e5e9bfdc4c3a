/*
 * View contract for a class's courses. It shows MyCourseDetailBean lists from local or network
 * data and MyCourseDetailItemEntity cover lists, and switches among total, part and group layouts.
 * It reports rename and clear-allotment results and toggles a similar-course button.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 班级信息(我的班级课程)
 */
public interface IMyClassInfoView extends IBaseView
{
    void showLocalCourseDetailList(List<MyCourseDetailBean> myCourseDetailBeanList);

    void showNetCourseDetailListSuccess(List<MyCourseDetailBean> myCourseDetailBeanList);

    void showNetCourseDetailFailed(String msg);

    void showNetCourseCoverListSuccess(List<MyCourseDetailItemEntity> myCourseDetailItemEntityList);

    /**
     * Marked deprecated; its network counterpart showNetCourseCoverListSuccess takes the same list
     * type.
     */
    @Deprecated
    void showLocalCourseCoverList(List<MyCourseDetailItemEntity> myCourseDetailItemEntityList);

    void showTotalOrPartLayout();

    void showTotalCourse();

    void showPartCourse();

    /**
     * Takes the same five String fields, in the same order, as IHaveClassCourseDetailView.
     */
    void showTotalOrPartData(String totalCourseName, String partCourseName, String schedule, String completedClass, String plannedClass);

    void showGroupLayout();

    void setOtherParams();

    void setGroupParams();

    /**
     * Unlike the same-named method in IHaveClassCourseDetailView, this one takes a whole item list
     * rather than one teacher's fields.
     */
    void showAddGroupItem(List<MyCourseDetailItemEntity> myCourseDetailItemEntityList);

    void alertClearScheduleClassData();

    void clearLayoutView();

    void showCourseTitle(String msg);

    void showRenameMyCourseItemNameSuccess(String msg);

    void showRenameMyCourseItemNameFailed(String msg);

    void showClearAllotMyCourseFailed(String msg);

    void showCourseIntroDialog(String courseIntro);

    void hideSimilarButton();

    void showSimilarButton();

    void showGroupCourse();
}
