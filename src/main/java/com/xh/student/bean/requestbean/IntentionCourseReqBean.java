/*
 * Bundles a list of EvaluateCourseBean entries with one free-text purpose string.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

import java.util.List;

/**
 * Description :  提交注册了选修意向
 */

public class IntentionCourseReqBean extends BaseRequestBean {
    private List<EvaluateCourseBean> oSelfAssess;
    private String sPurposeCourse;

    public String getsPurposeCourse() {
        return sPurposeCourse;
    }

    public void setsPurposeCourse(String sPurposeCourse) {
        this.sPurposeCourse = sPurposeCourse;
    }

    /**
     * Accessor names say evaluateCourseBeanList while the field is oSelfAssess, so tools that read
     * bean properties and tools that read fields see different names.
     */
    public List<EvaluateCourseBean> getEvaluateCourseBeanList() {
        return oSelfAssess;
    }

    public void setEvaluateCourseBeanList(List<EvaluateCourseBean> evaluateCourseBeanList) {
        this.oSelfAssess = evaluateCourseBeanList;
    }
}
