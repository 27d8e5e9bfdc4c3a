/*
 * Serializable course summary for list display. It holds the course name, counts of says, learners
 * and applicants, the add time, cover fields, grade and discipline names, intro text and two
 * prices. It is filled either through the thirteen-argument constructor, as CourseListParser does,
 * or through setters after the no-argument constructor. Nothing here is validated or computed, so
 * every value is exactly what the caller supplied.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class CourseItemEntity implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 7239133469083158701L;
	/**
	 * Boxed Long that the list parser fills from the courseId field.
	 */
	private Long id;
	private String cl_name; /*课程名*/
	private int cl_speak_num; /*学说次数*/
	/**
	 * Kept as the raw string from the response, not parsed into a date.
	 */
	private String cl_add_time; /*课程添加时间*/
	private String cl_cover; /*封面*/
	private String cl_cover_img; /*封面名称*/
	private String cl_grade_name; /*课程适用年级名称*/
	private String cl_discipline; /*课程适用学科*/
	private int cl_learn_num; /*学习人数*/
	/**
	 * The list parser always passes an empty string here, so list items carry no intro.
	 */
	private String cl_info; /*课程简介*/

	private int cl_count_study_apply; /*已报名人数*/
	/**
	 * Prices are ints, so only whole values in whatever unit the response uses can be held.
	 */
	private int price; /*价格*/
	private int market_price; /*市场价格*/

	/**
	 * Arguments follow the field order, with id first and applicant count, price and market price
	 * as the last three ints; adjacent int or String parameters accept swapped values without a
	 * compile error.
	 */
	public CourseItemEntity(Long id,
	                        String cl_name, int cl_speak_num, String cl_add_time,
	                        String cl_cover, String cl_cover_img, String cl_grade_name,
	                        String cl_discipline, int cl_learn_num, String cl_info,
							int cl_count_study_apply,
							int price,
							int market_price) {
		this.id = id;
		this.cl_name = cl_name;
		this.cl_speak_num = cl_speak_num;
		this.cl_add_time = cl_add_time;
		this.cl_cover = cl_cover;
		this.cl_cover_img = cl_cover_img;
		this.cl_grade_name = cl_grade_name;
		this.cl_discipline = cl_discipline;
		this.cl_learn_num = cl_learn_num;
		this.cl_info = cl_info;

		this.cl_count_study_apply = cl_count_study_apply;
		this.price = price;
		this.market_price = market_price;
	}

	public CourseItemEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCl_name() {
		return cl_name;
	}

	public void setCl_name(String cl_name) {
		this.cl_name = cl_name;
	}

	public int getCl_speak_num() {
		return cl_speak_num;
	}

	public void setCl_speak_num(int cl_speak_num) {
		this.cl_speak_num = cl_speak_num;
	}


	public String getCl_add_time() {
		return cl_add_time;
	}

	public void setCl_add_time(String cl_add_time) {
		this.cl_add_time = cl_add_time;
	}

	public String getCl_cover() {
		return cl_cover;
	}

	public void setCl_cover(String cl_cover) {
		this.cl_cover = cl_cover;
	}

	public String getCl_cover_img() {
		return cl_cover_img;
	}

	public void setCl_cover_img(String cl_cover_img) {
		this.cl_cover_img = cl_cover_img;
	}

	public String getCl_grade_name() {
		return cl_grade_name;
	}

	public void setCl_grade_name(String cl_grade_name) {
		this.cl_grade_name = cl_grade_name;
	}

	public String getCl_discipline() {
		return cl_discipline;
	}

	public void setCl_discipline(String cl_discipline) {
		this.cl_discipline = cl_discipline;
	}

	public int getCl_learn_num() {
		return cl_learn_num;
	}

	public void setCl_learn_num(int cl_learn_num) {
		this.cl_learn_num = cl_learn_num;
	}

	public String getCl_info() {
		return cl_info;
	}

	public void setCl_info(String cl_info) {
		this.cl_info = cl_info;
	}

	public int getCl_count_study_apply() {
		return cl_count_study_apply;
	}

	public void setCl_count_study_apply(int cl_count_study_apply) {
		this.cl_count_study_apply = cl_count_study_apply;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getMarket_price() {
		return market_price;
	}

	public void setMarket_price(int market_price) {
		this.market_price = market_price;
	}
}
