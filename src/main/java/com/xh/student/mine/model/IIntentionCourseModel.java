/*
 * Contract for purpose-course data. It offers a synchronous cached lookup of classify entries by
 * id, an asynchronous fetch whose success callback carries no data, and an asynchronous send of
 * the chosen course string with an evaluation list.
 */
package com.xh.student.mine.model;

import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.requestbean.EvaluateCourseBean;

import java.util.List;

public interface IIntentionCourseModel {
    /**
     * 从本地缓存获取 年级/学科 信息
     */
    List<CourseClassifyEntity> getLocalGradeAndDiscipline(int classifyId);

    /**
     * 从网络获取学习意向课程数据
     */
    void getIntentCourse(GetIntentCourseCallBack getIntentCourseCallBack);

    /**
     * 发送意向课程信息
     */
    void sendIntentCourse(String courseStr, List<EvaluateCourseBean> evaluateCourseBeen, SendIntentCallBack sendIntentCallBack);

    interface GetIntentCourseCallBack{
        void getSuccess();
        void getFailed(String errorStr);
    }

    interface SendIntentCallBack{
        void sendSuccess();
        void sendFailed(String errorStr);
    }
}
