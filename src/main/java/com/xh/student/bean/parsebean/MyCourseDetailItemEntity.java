/*
 * Carries one course entry shown in a student's course detail: links to the schedule row and
 * course, display text such as name, cover, grade, subject and intro, and two counters. It is a
 * serializable bean with no behaviour, built either with every field at once or empty and then
 * filled by setters, and each getter simply returns the stored value.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class MyCourseDetailItemEntity implements Serializable {

	/**
	 * 我的课程详情中每课的Item Item 对应的是每课
	 */
	private static final long serialVersionUID = -6764444949798471325L;

	/**
	 * Boxed, so it is null after the no-arg constructor, whereas the int fields default to 0.
	 */
	private Long id;

	// 我的课程表ID
	private int mci_mc_id;

	// 课程ID
	private int mci_co_id;

	// 课程名称
	private String mci_co_name;

	// 课程封面
	private String mci_cover_img;

	// 年级名称
	private String mci_grade_name;

	// 科目名称
	private String mci_subject_name;

	// 课程上课数量
	private int mci_learn_number;

	// 课程简介
	private String mci_co_intro;

	// 已交作业数量
	private int mci_attended_num;

	/**
	 * Positional assignment of all ten values. Several int and String parameters are adjacent, so
	 * keep call sites in step with this exact signature order when calling or changing it.
	 */
	public MyCourseDetailItemEntity(Long id, int mci_mc_id, int mci_co_id,
			String mci_co_name, String mci_cover_img, String mci_grade_name,
			String mci_subject_name, int mci_learn_number, String mci_co_intro,
			int mci_attended_num) {
		super();
		this.id = id;
		this.mci_mc_id = mci_mc_id;
		this.mci_co_id = mci_co_id;
		this.mci_co_name = mci_co_name;
		this.mci_cover_img = mci_cover_img;
		this.mci_grade_name = mci_grade_name;
		this.mci_subject_name = mci_subject_name;
		this.mci_learn_number = mci_learn_number;
		this.mci_co_intro = mci_co_intro;
		this.mci_attended_num = mci_attended_num;
	}

	public MyCourseDetailItemEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getMci_mc_id() {
		return mci_mc_id;
	}

	public void setMci_mc_id(int mci_mc_id) {
		this.mci_mc_id = mci_mc_id;
	}

	public int getMci_co_id() {
		return mci_co_id;
	}

	public void setMci_co_id(int mci_co_id) {
		this.mci_co_id = mci_co_id;
	}

	public String getMci_co_name() {
		return mci_co_name;
	}

	public void setMci_co_name(String mci_co_name) {
		this.mci_co_name = mci_co_name;
	}

	public String getMci_cover_img() {
		return mci_cover_img;
	}

	public void setMci_cover_img(String mci_cover_img) {
		this.mci_cover_img = mci_cover_img;
	}

	public String getMci_grade_name() {
		return mci_grade_name;
	}

	public void setMci_grade_name(String mci_grade_name) {
		this.mci_grade_name = mci_grade_name;
	}

	public String getMci_subject_name() {
		return mci_subject_name;
	}

	public void setMci_subject_name(String mci_subject_name) {
		this.mci_subject_name = mci_subject_name;
	}

	public int getMci_learn_number() {
		return mci_learn_number;
	}

	public void setMci_learn_number(int mci_learn_number) {
		this.mci_learn_number = mci_learn_number;
	}

	public String getMci_co_intro() {
		return mci_co_intro;
	}

	public void setMci_co_intro(String mci_co_intro) {
		this.mci_co_intro = mci_co_intro;
	}

	/**
	 * No link to mci_learn_number is enforced; the two counts are independent and can be set in
	 * any order.
	 */
	public int getMci_attended_num() {
		return mci_attended_num;
	}

	public void setMci_attended_num(int mci_attended_num) {
		this.mci_attended_num = mci_attended_num;
	}

}
