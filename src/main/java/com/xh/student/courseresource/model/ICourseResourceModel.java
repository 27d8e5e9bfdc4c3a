/*
 * Declares the sources of the course list: a full fetch, a paged fetch, a filtered search with and
 * without paging, and a local query. All four network methods answer through
 * GetNetCourseResourceCallBack.
 */
package com.xh.student.courseresource.model;

import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseListParser;

import java.util.List;

public interface ICourseResourceModel {

    void getNetCourseResourceList(GetNetCourseResourceCallBack getNetCourseResourceCallBack);
    void getNetCourseResourceListByPage(int pageIndex,GetNetCourseResourceCallBack getNetCourseResourceCallBack);
    void getCourseListBySearch(String lgradeId,String ldisciplineId,String lversionId,String cl_name,String lorderby,GetNetCourseResourceCallBack getNetCourseResourceCallBack);
    void getCourseListBySearchPage(String lgradeId,String ldisciplineId,String lversionId,String keywork,String lorderby,int pageIndex,GetNetCourseResourceCallBack getNetCourseResourceCallBack);
    /**
     * Returns its list directly instead of through the callback, unlike the network methods.
     */
    List<CourseItemEntity> queryLocalCourseList();
    interface GetNetCourseResourceCallBack{
        void getCourseListSuccess(CourseListParser courseListParser);
        void getCourseListFailed(String errorStr);
    }
}
