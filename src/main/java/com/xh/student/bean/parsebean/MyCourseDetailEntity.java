/*
 * Holds the details of one lesson node in a student's course schedule as a plain serializable
 * value object. It links the node to its schedule row and course, and carries the node's name,
 * intro, lesson time, status and open flags, download file info and several scores kept as text.
 * It has no logic: values go in through the all-fields constructor, or through the no-arg
 * constructor followed by setters, and each getter returns the stored field as is. Nothing is
 * validated, so ids, status codes and score strings carry whatever the caller supplied.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class MyCourseDetailEntity implements Serializable {

	/**
	 * 每节课的详情
	 */
	private static final long serialVersionUID = -8469219708619149380L;

	/**
	 * Boxed Long, so unlike the int ids it can be null, which is its value after the no-arg
	 * constructor.
	 */
	private Long id;

	// 我的课程表ID
	private int mcd_mc_id;

	// 课程ID
	private int mcd_co_id;

	// 节点ID
	private int mcd_say_id;

	// 节点名称
	private String mcd_say_name;

	// 节点简介
	private String mcd_intro;

	// 每课上课时间
	private Date mcd_school_time;

	// 当前课程所处状态
	// 0:下课(未上课) 1 上课(未下课)2已下课
	private int mcd_status;

	// 下载链接
	private String mcd_down_url;

	// 文件大小
	private String mcd_file_size;

	// 时长
	private String mcd_file_time;

	// 签到分数
	private String mcd_sign_in_score;

	// 出勤分数
	private String mcd_attend_score;

	// 课业分数
	private String mcd_work_score;

	// 课业评价
	private String mcd_work_evaluate;

	// 辅导预约难度Id
	private int mcd_difficulty_id;

	// 课程总分
	// 保留两位小数
	private String mcd_total_score;

	// 节点排序字段
	private int mcd_say_orders;

	// 节点是否开放收听关键字,0: 节点内容未开放 1:节点内容已开放
	private int mcd_say_close_key;

	/**
	 * Assigns every argument to the field of the same name. Because many int and String parameters
	 * sit next to each other, two swapped arguments of the same type still compile, so callers
	 * must follow this exact order.
	 */
	public MyCourseDetailEntity(Long id, int mcd_mc_id, int mcd_co_id,
			int mcd_say_id, String mcd_say_name, String mcd_intro,
			Date mcd_school_time, int mcd_status, String mcd_down_url,
			String mcd_file_size, String mcd_file_time,
			String mcd_sign_in_score, String mcd_attend_score,
			String mcd_work_score, String mcd_work_evaluate,
			int mcd_difficulty_id, String mcd_total_score, int mcd_say_orders,
			int mcd_say_close_key) {
		super();
		this.id = id;
		this.mcd_mc_id = mcd_mc_id;
		this.mcd_co_id = mcd_co_id;
		this.mcd_say_id = mcd_say_id;
		this.mcd_say_name = mcd_say_name;
		this.mcd_intro = mcd_intro;
		this.mcd_school_time = mcd_school_time;
		this.mcd_status = mcd_status;
		this.mcd_down_url = mcd_down_url;
		this.mcd_file_size = mcd_file_size;
		this.mcd_file_time = mcd_file_time;
		this.mcd_sign_in_score = mcd_sign_in_score;
		this.mcd_attend_score = mcd_attend_score;
		this.mcd_work_score = mcd_work_score;
		this.mcd_work_evaluate = mcd_work_evaluate;
		this.mcd_difficulty_id = mcd_difficulty_id;
		this.mcd_total_score = mcd_total_score;
		this.mcd_say_orders = mcd_say_orders;
		this.mcd_say_close_key = mcd_say_close_key;
	}

	/**
	 * Leaves every int field at 0 and the id, Strings and Date at null until setters are called; 0
	 * is also a meaningful value for the status and open-key fields.
	 */
	public MyCourseDetailEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getMcd_mc_id() {
		return mcd_mc_id;
	}

	public void setMcd_mc_id(int mcd_mc_id) {
		this.mcd_mc_id = mcd_mc_id;
	}

	public int getMcd_co_id() {
		return mcd_co_id;
	}

	public void setMcd_co_id(int mcd_co_id) {
		this.mcd_co_id = mcd_co_id;
	}

	public int getMcd_say_id() {
		return mcd_say_id;
	}

	public void setMcd_say_id(int mcd_say_id) {
		this.mcd_say_id = mcd_say_id;
	}

	public String getMcd_say_name() {
		return mcd_say_name;
	}

	public void setMcd_say_name(String mcd_say_name) {
		this.mcd_say_name = mcd_say_name;
	}

	public String getMcd_intro() {
		return mcd_intro;
	}

	public void setMcd_intro(String mcd_intro) {
		this.mcd_intro = mcd_intro;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates it changes this entity's
	 * lesson time too.
	 */
	public Date getMcd_school_time() {
		return mcd_school_time;
	}

	/**
	 * Keeps the caller's Date reference without copying it.
	 */
	public void setMcd_school_time(Date mcd_school_time) {
		this.mcd_school_time = mcd_school_time;
	}

	/**
	 * Raw code with no range check; any int set here is returned unchanged.
	 */
	public int getMcd_status() {
		return mcd_status;
	}

	public void setMcd_status(int mcd_status) {
		this.mcd_status = mcd_status;
	}

	public String getMcd_down_url() {
		return mcd_down_url;
	}

	public void setMcd_down_url(String mcd_down_url) {
		this.mcd_down_url = mcd_down_url;
	}

	public String getMcd_file_size() {
		return mcd_file_size;
	}

	public void setMcd_file_size(String mcd_file_size) {
		this.mcd_file_size = mcd_file_size;
	}

	public String getMcd_file_time() {
		return mcd_file_time;
	}

	public void setMcd_file_time(String mcd_file_time) {
		this.mcd_file_time = mcd_file_time;
	}

	public String getMcd_sign_in_score() {
		return mcd_sign_in_score;
	}

	public void setMcd_sign_in_score(String mcd_sign_in_score) {
		this.mcd_sign_in_score = mcd_sign_in_score;
	}

	public String getMcd_attend_score() {
		return mcd_attend_score;
	}

	public void setMcd_attend_score(String mcd_attend_score) {
		this.mcd_attend_score = mcd_attend_score;
	}

	public String getMcd_work_score() {
		return mcd_work_score;
	}

	public void setMcd_work_score(String mcd_work_score) {
		this.mcd_work_score = mcd_work_score;
	}

	public String getMcd_work_evaluate() {
		return mcd_work_evaluate;
	}

	public void setMcd_work_evaluate(String mcd_work_evaluate) {
		this.mcd_work_evaluate = mcd_work_evaluate;
	}

	public int getMcd_difficulty_id() {
		return mcd_difficulty_id;
	}

	public void setMcd_difficulty_id(int mcd_difficulty_id) {
		this.mcd_difficulty_id = mcd_difficulty_id;
	}

	/**
	 * Stored as text; the two-decimal form is whatever the supplier wrote, since nothing here
	 * formats or rounds it.
	 */
	public String getMcd_total_score() {
		return mcd_total_score;
	}

	public void setMcd_total_score(String mcd_total_score) {
		this.mcd_total_score = mcd_total_score;
	}

	public int getMcd_say_orders() {
		return mcd_say_orders;
	}

	public void setMcd_say_orders(int mcd_say_orders) {
		this.mcd_say_orders = mcd_say_orders;
	}

	/**
	 * Returned as a bare int, so callers compare it against the open codes themselves.
	 */
	public int getMcd_say_close_key() {
		return mcd_say_close_key;
	}

	public void setMcd_say_close_key(int mcd_say_close_key) {
		this.mcd_say_close_key = mcd_say_close_key;
	}

}
