/*
 * Declares the two network calls of the apply flow, loading a course's lectures and submitting the
 * chosen ones. Each reports through its own callback, with a parsed result on success or an error
 * string on failure.
 */
package com.xh.student.courseresource.model;

import com.xh.student.bean.parsebean.CourseApplyBean;
import com.xh.student.bean.parsebean.CourseSayParser;
import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.List;

public interface ICourseApplyModel {
    //获取讲次列表
    void getNetCourseSayCount(String courseId,GetNetCourseSayCountCallBack getNetCourseSayCountCallBack);
    interface GetNetCourseSayCountCallBack{
        void getCourseSaySuccess(CourseSayParser courseSayParser);
        void getCourseSayFailed(String errorStr);
    }
    //课程购买（包含：不购买，按讲次购买二种情况）
    void exeApplySubmit(List<CourseApplyBean> courseApplyBeanList,String orderNo,int createOrChangeFlag,ExeApplySubmitCallBack exeApplySubmitCallBack);
    interface ExeApplySubmitCallBack{
        void applySubmitSuccess(List<MyCourseItemEntity> myCourseItemList);
        void applySubmitFailed(String errorStr);
    }
}
