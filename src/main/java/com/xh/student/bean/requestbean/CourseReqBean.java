/*
 * Request parameters for the course list, written only through setters. This class has no getters,
 * so any reading of the values happens outside it.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 课程资源列表（筛选、搜索、分页）
 */
public class CourseReqBean extends BaseRequestBean {

    private String iStudentId;
    private String disciplineId;
    private String gradeId;
    private String sOutCourseId;
    private String keyword;
    private String semesterId;
    /**
     * 页码，从1开始
     */
    private int page;

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public void setDisciplineId(String disciplineId) {
        this.disciplineId = disciplineId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setsOutCourseId(String sOutCourseId) {
        this.sOutCourseId = sOutCourseId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    /**
     * The value is not checked here. An unset page stays 0, below the first page 1, so callers
     * should always set it.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
