/*
 * Event payload wrapping a list of course entries; the list is stored as given, so the poster and
 * every subscriber share the same list instance.
 */
package com.xh.student.bean.eventbusbean;

import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.List;

public class ApplyEvent {
	List<MyCourseItemEntity> myCourseList;

	public ApplyEvent(List<MyCourseItemEntity> list) {
		this.myCourseList = list;
	}

	public List<MyCourseItemEntity> getMyCourseList() {
		return myCourseList;
	}

	public void setMyCourseList(List<MyCourseItemEntity> myCourseList) {
		this.myCourseList = myCourseList;
	}
}
