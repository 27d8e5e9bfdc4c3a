/*
 * Serializable holder for a teacher's name and phone, plus a list of working times.
 */
package com.xh.student.bean.otherbean;

import com.xh.common.http.parsebean.WorkingTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherInfoBean implements Serializable {
	private static final long serialVersionUID = -8753167075813622197L;
	public String teaName;
    public String teaPhone;
    /**
     * Starts as an empty list rather than null, so callers can add entries straight after either
     * constructor.
     */
    public List<WorkingTime> mWorkingTimeList=new ArrayList<WorkingTime>();

    public TeacherInfoBean() {
    }

    public TeacherInfoBean(String teaName, String teaPhone) {
        this.teaName = teaName;
        this.teaPhone = teaPhone;
    }
}
