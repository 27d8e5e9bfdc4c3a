/*
 * Value holder for one lesson's correction status, with a student string and a teacher string,
 * keyed by my-course, course, lesson and student ids. Its only constructor takes every field, and
 * plain getters and setters cover each one.
 */
package com.xh.student.bean.parsebean;

public class WrongTopicMinuteBean {

	private int myCourseId;
	private int courseId;
	private int sayId;
	private int studentId;
	// 批改状态
	private int correctStatus;
	private String sStudentMinute;
	private String sTeacherMinute;

	/**
	 * There is no no-argument constructor, so every instance must be built with all seven values.
	 */
	public WrongTopicMinuteBean(int myCourseId, int courseId, int sayId,
			int studentId, int correctStatus, String sStudentMinute,
			String sTeacherMinute) {
		super();
		this.myCourseId = myCourseId;
		this.courseId = courseId;
		this.sayId = sayId;
		this.studentId = studentId;
		this.correctStatus = correctStatus;
		this.sStudentMinute = sStudentMinute;
		this.sTeacherMinute = sTeacherMinute;
	}

	public int getMyCourseId() {
		return myCourseId;
	}

	public void setMyCourseId(int myCourseId) {
		this.myCourseId = myCourseId;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public int getSayId() {
		return sayId;
	}

	public void setSayId(int sayId) {
		this.sayId = sayId;
	}

	public int getStudentId() {
		return studentId;
	}

	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}

	public int getCorrectStatus() {
		return correctStatus;
	}

	public void setCorrectStatus(int corrsectStatus) {
		this.correctStatus = corrsectStatus;
	}

	/**
	 * The getter and setter names use a lowercase s after get or set, so code that looks up
	 * properties by bean-style name must use getsStudentMinute and getsTeacherMinute.
	 */
	public String getsStudentMinute() {
		return sStudentMinute;
	}

	public void setsStudentMinute(String sStudentMinute) {
		this.sStudentMinute = sStudentMinute;
	}

	public String getsTeacherMinute() {
		return sTeacherMinute;
	}

	public void setsTeacherMinute(String sTeacherMinute) {
		this.sTeacherMinute = sTeacherMinute;
	}
}
