/*
 * View contract for similar courses: it takes a title, a CourseItemEntity list from a network
 * search or from local data, and a failure message.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 增选课程界面
 */

public interface IAddSimilarCourseView extends IBaseView
{
    void onShowSimilarCourseTitle(String title);

    void showSearchSimilarCourseSuccess(List<CourseItemEntity> courseItemEntityList);

    void showLocalSearchSimilarCourse(List<CourseItemEntity> courseItemEntityList);

    void showSearchSimilarCourseFailed(String msg);
}
