/*
 * Contract for the course list screen's presenter, covering network and cached course lists,
 * search and filtering by grade and discipline, and item clicks.
 */
package com.xh.student.courseresource.presenter;

import android.widget.TextView;

import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.CourseItemEntity;

import java.util.List;

public interface ICourseResourcePresenter {

    void getNetCourseResourceList();

    void getNetCourseResourceListByPage(int  PageNo);

    void searchOrFilter(int pageNo,String orderType,String keyword,String gradeId,String disciplineId);

    List<CourseItemEntity> getLocalCourseList();

    List<CourseClassifyEntity> getDiscipline();

    List<CourseClassifyEntity> getGradeList();


    String  mergeGradeIdOrDisciplineId(List<TextView> tvs);

    void courseItemClick(CourseItemEntity courseItemEntity);

}
