/*
 * Serializable pair of a week number and its working time text, built by BasicStudentInfoParser
 * for each oWorkingTime entry.
 */
package com.xh.common.http.parsebean;

import java.io.Serializable;

public class WorkingTime implements Serializable {

    /**
     * Fixed id keeps stored serialized objects readable as long as it is unchanged.
     */
    private static final long serialVersionUID = -8213685956845393637L;
    private int iWeek;//周
    private String sWorkingTime;//上课时间描述

    public WorkingTime(int iWeek, String sWorkingTime) {
        this.iWeek = iWeek;
        this.sWorkingTime = sWorkingTime;
    }

    public int getiWeek() {
        return iWeek;
    }

    public void setiWeek(int iWeek) {
        this.iWeek = iWeek;
    }

    public String getsWorkingTime() {
        return sWorkingTime;
    }

    public void setsWorkingTime(String sWorkingTime) {
        this.sWorkingTime = sWorkingTime;
    }
}
