/*
 * Holds a course application as a student id, an instructor id and an order number, all as
 * strings, plus a list of CourseApplyBean entries for the chosen courses. Instances start empty
 * and are filled only through setters, so any value not set stays null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;
import com.xh.student.bean.parsebean.CourseApplyBean;

import java.util.List;

/**
 * Description : 申请课程 --->
 */

public class ApplySubmitReqBean extends BaseRequestBean {

    /**
     * iStudentId : 1
     * selectedCourse : [{"iCourseId":50,"iCount":5},{"iCourseId":54,"iCount":6}]
     */

    private String iStudentId;
    private String iInstructorId;//老师ID
    private String iOrderNo;//订单编号

    private List<CourseApplyBean> selectedCourse;

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public List<CourseApplyBean> getSelectedCourse() {
        return selectedCourse;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list change this
     * request.
     */
    public void setSelectedCourse(List<CourseApplyBean> selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

    public String getiInstructorId() {
        return iInstructorId;
    }

    public void setiInstructorId(String iInstructorId) {
        this.iInstructorId = iInstructorId;
    }

    public String getiOrderNo() {
        return iOrderNo;
    }

    public void setiOrderNo(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }
}
