/*
 * Contract for finding courses similar to a given name, subject and grade, from the network or a
 * local store. Results and errors come back through the nested listener rather than as return
 * values.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.CourseItemEntity;

import java.util.List;

public interface IAddSimilarCourseModel {
    void doSearchSimilarCourse(String courseName, String subjectId, String gradeId,IAddSimilarCourseModelListener mListener);

    void doGetLocalSearchSimilarCourse(IAddSimilarCourseModelListener mListener);

    interface IAddSimilarCourseModelListener{
        void onSearchSimilarCourseSuccess(List<CourseItemEntity> courseList);

        void onSearchSimilarCourseFailed(String errMsg);

        void onGetLocalSearchSimilarCourse(List<CourseItemEntity> localCourseList);
    }
}
