/*
 * Pairs a course type with a self-assessment value as two ints. With no setters, both are fixed at
 * construction, and the empty constructor leaves both at 0.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class SelfAssess implements Serializable {
	private static final long serialVersionUID = -4997959720094856790L;
	
	private int courseType;
	private int selfAss;

	public SelfAssess() {}

	public SelfAssess(int courseType, int selfAss) {
		this.courseType = courseType;
		this.selfAss = selfAss;
	}

	public int getCourseType() {
		return courseType;
	}

	public int getSelfAss() {
		return selfAss;
	}
}
