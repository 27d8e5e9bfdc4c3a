/*
 * Stores one record that GetCourseTestParser builds from each element of its data array, using the
 * full constructor with a null id, and exposes every field through a getter and a setter. The
 * natural ordering sorts records by ct_my_course_id, so a sorted list puts them in ascending order
 * of that id.
 */
package com.xh.student.bean.parsebean;

/**
 * 已修完课程
 * 
 * @Package com.xh.student.bean.parsebean
 */
public class CourseTestEntity implements Comparable<CourseTestEntity> {
	/**
	 * Boxed id left null by GetCourseTestParser; callers may set it later through setId.
	 */
	private Long id;
	private String ct_course_name;
	private String ct_course_img;
	/**
	 * Sort key for compareTo, read from iMyCourseId.
	 */
	private int ct_my_course_id;
	private int ct_course_id;
	private int ct_say_id;
	private String ct_say_name;
	private String ct_school_time;
	private int ct_difficulty_id;
	private String ct_down_url;
	private int ct_status;
	/**
	 * Kept as a String although it is filled from the iScore key, so no numeric parsing happens
	 * here.
	 */
	private String ct_score;
	private int ct_work_evaluate;
	private int ct_node_id;

	/**
	 * Copies all fourteen arguments field by field in declaration order; the arguments are
	 * positional and many share type int, so swapping two int arguments compiles but stores values
	 * in the wrong fields.
	 */
	public CourseTestEntity(Long id, String ct_course_name,
							String ct_course_img, int ct_my_course_id, int ct_course_id,
							int ct_say_id, String ct_say_name, String ct_school_time,
							int ct_difficulty_id, String ct_down_url, int ct_status,
							String ct_score, int ct_work_evaluate, int ct_node_id) {
		super();
		this.id = id;
		this.ct_course_name = ct_course_name;
		this.ct_course_img = ct_course_img;
		this.ct_my_course_id = ct_my_course_id;
		this.ct_course_id = ct_course_id;
		this.ct_say_id = ct_say_id;
		this.ct_say_name = ct_say_name;
		this.ct_school_time = ct_school_time;
		this.ct_difficulty_id = ct_difficulty_id;
		this.ct_down_url = ct_down_url;
		this.ct_status = ct_status;
		this.ct_score = ct_score;
		this.ct_work_evaluate = ct_work_evaluate;
		this.ct_node_id = ct_node_id;
	}

	/**
	 * Leaves every field at its default: null for references, 0 for ints.
	 */
	public CourseTestEntity() {
	
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCt_course_name() {
		return ct_course_name;
	}

	public void setCt_course_name(String ct_course_name) {
		this.ct_course_name = ct_course_name;
	}

	public String getCt_course_img() {
		return ct_course_img;
	}

	public void setCt_course_img(String ct_course_img) {
		this.ct_course_img = ct_course_img;
	}

	public int getCt_my_course_id() {
		return ct_my_course_id;
	}

	public void setCt_my_course_id(int ct_my_course_id) {
		this.ct_my_course_id = ct_my_course_id;
	}

	public int getCt_course_id() {
		return ct_course_id;
	}

	public void setCt_course_id(int ct_course_id) {
		this.ct_course_id = ct_course_id;
	}

	public int getCt_say_id() {
		return ct_say_id;
	}

	public void setCt_say_id(int ct_say_id) {
		this.ct_say_id = ct_say_id;
	}

	public String getCt_say_name() {
		return ct_say_name;
	}

	public void setCt_say_name(String ct_say_name) {
		this.ct_say_name = ct_say_name;
	}

	public String getCt_school_time() {
		return ct_school_time;
	}

	public void setCt_school_time(String ct_school_time) {
		this.ct_school_time = ct_school_time;
	}

	public int getCt_difficulty_id() {
		return ct_difficulty_id;
	}

	public void setCt_difficulty_id(int ct_difficulty_id) {
		this.ct_difficulty_id = ct_difficulty_id;
	}

	public String getCt_down_url() {
		return ct_down_url;
	}

	public void setCt_down_url(String ct_down_url) {
		this.ct_down_url = ct_down_url;
	}

	public int getCt_status() {
		return ct_status;
	}

	public void setCt_status(int ct_status) {
		this.ct_status = ct_status;
	}

	public String getCt_score() {
		return ct_score;
	}

	public void setCt_score(String ct_score) {
		this.ct_score = ct_score;
	}

	public int getCt_work_evaluate() {
		return ct_work_evaluate;
	}

	public void setCt_work_evaluate(int ct_work_evaluate) {
		this.ct_work_evaluate = ct_work_evaluate;
	}

	public int getCt_node_id() {
		return ct_node_id;
	}

	public void setCt_node_id(int ct_node_id) {
		this.ct_node_id = ct_node_id;
	}

	/**
	 * Ascending by ct_my_course_id: 7 against 3 gives 4, so the record with 7 sorts after the one
	 * with 3; equal ids compare as 0.
	 */
	@Override
	public int compareTo(CourseTestEntity another) {
		return this.ct_my_course_id - another.ct_my_course_id;
	}

}
