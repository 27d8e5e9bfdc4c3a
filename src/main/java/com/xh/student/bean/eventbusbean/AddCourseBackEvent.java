/*
 * Event payload that pairs an integer change flag with one course entry; the no-argument
 * constructor leaves the flag at 0 and the course null until the setters fill them.
 */
package com.xh.student.bean.eventbusbean;

import com.xh.student.bean.parsebean.MyCourseItemEntity;

public class AddCourseBackEvent {
	private int changeFlag;

	private MyCourseItemEntity myCourse;

	public AddCourseBackEvent() {
	}

	public AddCourseBackEvent(int changeFlag, MyCourseItemEntity myCourse) {
		this.changeFlag = changeFlag;
		this.myCourse = myCourse;
	}

	public int getChangeFlag() {
		return changeFlag;
	}

	public void setChangeFlag(int changeFlag) {
		this.changeFlag = changeFlag;
	}

	public MyCourseItemEntity getMyCourse() {
		return myCourse;
	}

	public void setMyCourse(MyCourseItemEntity myCourse) {
		this.myCourse = myCourse;
	}
}
