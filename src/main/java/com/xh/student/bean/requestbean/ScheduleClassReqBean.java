/*
 * Describes a scheduling request as a student id, an order number and a list of
 * ScheduleClassDataBean entries, supplied together in the three-argument constructor or one by one
 * through setters.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;
import com.xh.student.bean.otherbean.ScheduleClassDataBean;

import java.util.List;

/**
 * Description : 安排上课
 */

public class ScheduleClassReqBean extends BaseRequestBean {
    private int iStudentId;
    private String iOrderNo;
    private List<ScheduleClassDataBean> allotData;

    public ScheduleClassReqBean() {
    }

    /**
     * Stores the given list reference as is, so changes the caller makes to that list afterwards
     * show up in getAllotData.
     */
    public ScheduleClassReqBean(int iStudentId, String iOrderNo, List<ScheduleClassDataBean> allotData) {
        this.iStudentId = iStudentId;
        this.iOrderNo = iOrderNo;
        this.allotData = allotData;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public String getiOrderNo() {
        return iOrderNo;
    }

    public void setiOrderNo(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }

    public List<ScheduleClassDataBean> getAllotData() {
        return allotData;
    }

    public void setAllotData(List<ScheduleClassDataBean> allotData) {
        this.allotData = allotData;
    }
}
