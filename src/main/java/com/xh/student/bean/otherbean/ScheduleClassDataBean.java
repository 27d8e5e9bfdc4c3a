/*
 * Plain holder for a school time string with course and say ids.
 */
package com.xh.student.bean.otherbean;

public class ScheduleClassDataBean {
	public String tSchoolTime;
	public int iCourseId;
	public int iSayId;
}
