/*
 * Represents one row of a student's course list: the course header (cover, title, type, subject),
 * payment and order data, the assigned coach and allotment, lesson counts, schedule dates,
 * adjustment and make-up counters, the enrolled course id string and the next node value. It is a
 * serializable bean without logic, filled either through the 25-argument constructor or through
 * setters after the no-arg constructor. The parser in this document builds it through the
 * constructor. It passes null for any empty recent, start or end time string and 0 for the four
 * adjust and make-up counters, so readers of these fields should expect those values.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class MyCourseItemEntity implements Serializable {

	/**
	 * 我的课程Item 对应数据库中的我的课程表
	 */
	private static final long serialVersionUID = 8644776287635142061L;

	/**
	 * Boxed Long so it can be null; the parser fills it from the course-list id key.
	 */
	private Long id;

	// 学生ID
	private int mc_stu_id;

	// 课程封面
	private String mc_co_img;

	// 课程标题
	private String mc_title;

	// 课程类型
	private int mc_co_type;

	// 课程新增时间
	private Date mc_create_time;

	// 课程学科ID
	private int mc_discipline_id;

	// 课程支付状态
	// 1:已支付 2:未支付(默认) 3:已取消 4:无需付款
	private int mc_pay_state;

	// 课程支付流水号
	private String mc_order_no;

	// 辅导老师ID
	private int mc_coach_id;

	// 课程状态
	// (1、待系统派老师 2、待上课 3、上课中 4、已结束)
	private int mc_state;

	// 是否分配老师
	// 1、已派 2、未派
	private int mc_allot_state;

	// 课程节点总数
	private int mc_say_total_num;

	// 课程已上课数
	private int mc_say_done_num;

	// 课程未上课数
	private int mc_say_plan_num;

	// 课程可调课数
	private int mc_say_adjust_num;

	// 课程最近上课时间
	private Date mc_co_recent_time;

	// 课程开始时间
	private Date mc_co_start_time;

	// 课程结束时间
	private Date mc_co_end_time;

	// 剩余调课数
	private int mc_co_remain_adjust_num;

	// 已调课数
	private int mc_co_already_adjust_num;

	// 剩余补课数
	private int mc_co_remain_replay_num;

	// 已用补课数
	private int mc_co_already_replay_num;

	// 我的课程IDS
	private String mc_co_signed_ids;
	// 下节课节点值
	private int mc_recent_say;

	/**
	 * Order is significant: most parameters are int or Date and many are adjacent, so swapping two
	 * same-type values, such as mc_state and mc_allot_state or a remain and an already counter,
	 * still compiles but stores them in the wrong fields. Each argument is assigned directly, with
	 * no copying or checks.
	 */
	public MyCourseItemEntity(Long id, int mc_stu_id, String mc_co_img,
			String mc_title, int mc_co_type, Date mc_create_time,
			int mc_discipline_id, int mc_pay_state, String mc_order_no,
			int mc_coach_id, int mc_state, int mc_allot_state,
			int mc_say_total_num, int mc_say_done_num, int mc_say_plan_num,
			int mc_say_adjust_num, Date mc_co_recent_time,
			Date mc_co_start_time, Date mc_co_end_time,
			int mc_co_remain_adjust_num, int mc_co_already_adjust_num,
			int mc_co_remain_replay_num, int mc_co_already_replay_num,
			String mc_co_signed_ids,int mc_recent_say) {
		super();
		this.id = id;
		this.mc_stu_id = mc_stu_id;
		this.mc_co_img = mc_co_img;
		this.mc_title = mc_title;
		this.mc_co_type = mc_co_type;
		this.mc_create_time = mc_create_time;
		this.mc_discipline_id = mc_discipline_id;
		this.mc_pay_state = mc_pay_state;
		this.mc_order_no = mc_order_no;
		this.mc_coach_id = mc_coach_id;
		this.mc_state = mc_state;
		this.mc_allot_state = mc_allot_state;
		this.mc_say_total_num = mc_say_total_num;
		this.mc_say_done_num = mc_say_done_num;
		this.mc_say_plan_num = mc_say_plan_num;
		this.mc_say_adjust_num = mc_say_adjust_num;
		this.mc_co_recent_time = mc_co_recent_time;
		this.mc_co_start_time = mc_co_start_time;
		this.mc_co_end_time = mc_co_end_time;
		this.mc_co_remain_adjust_num = mc_co_remain_adjust_num;
		this.mc_co_already_adjust_num = mc_co_already_adjust_num;
		this.mc_co_remain_replay_num = mc_co_remain_replay_num;
		this.mc_co_already_replay_num = mc_co_already_replay_num;
		this.mc_co_signed_ids = mc_co_signed_ids;
		this.mc_recent_say = mc_recent_say;
	}

	/**
	 * Counters start at 0 and the id, Strings and Dates at null. 0 is outside the codes listed in
	 * the field comments for pay, course and allot state.
	 */
	public MyCourseItemEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getMc_stu_id() {
		return mc_stu_id;
	}

	public void setMc_stu_id(int mc_stu_id) {
		this.mc_stu_id = mc_stu_id;
	}

	public String getMc_co_img() {
		return mc_co_img;
	}

	public void setMc_co_img(String mc_co_img) {
		this.mc_co_img = mc_co_img;
	}

	public String getMc_title() {
		return mc_title;
	}

	public void setMc_title(String mc_title) {
		this.mc_title = mc_title;
	}

	public int getMc_co_type() {
		return mc_co_type;
	}

	public void setMc_co_type(int mc_co_type) {
		this.mc_co_type = mc_co_type;
	}

	public Date getMc_create_time() {
		return mc_create_time;
	}

	public void setMc_create_time(Date mc_create_time) {
		this.mc_create_time = mc_create_time;
	}

	public int getMc_discipline_id() {
		return mc_discipline_id;
	}

	public void setMc_discipline_id(int mc_discipline_id) {
		this.mc_discipline_id = mc_discipline_id;
	}

	public int getMc_pay_state() {
		return mc_pay_state;
	}

	public void setMc_pay_state(int mc_pay_state) {
		this.mc_pay_state = mc_pay_state;
	}

	public String getMc_order_no() {
		return mc_order_no;
	}

	public void setMc_order_no(String mc_order_no) {
		this.mc_order_no = mc_order_no;
	}

	public int getMc_coach_id() {
		return mc_coach_id;
	}

	public void setMc_coach_id(int mc_coach_id) {
		this.mc_coach_id = mc_coach_id;
	}

	public int getMc_state() {
		return mc_state;
	}

	public void setMc_state(int mc_state) {
		this.mc_state = mc_state;
	}

	public int getMc_allot_state() {
		return mc_allot_state;
	}

	public void setMc_allot_state(int mc_allot_state) {
		this.mc_allot_state = mc_allot_state;
	}

	public int getMc_say_total_num() {
		return mc_say_total_num;
	}

	public void setMc_say_total_num(int mc_say_total_num) {
		this.mc_say_total_num = mc_say_total_num;
	}

	public int getMc_say_done_num() {
		return mc_say_done_num;
	}

	public void setMc_say_done_num(int mc_say_done_num) {
		this.mc_say_done_num = mc_say_done_num;
	}

	/**
	 * Not recomputed from the total and done counts; each of the three lesson counters is stored
	 * exactly as supplied, so they need not add up.
	 */
	public int getMc_say_plan_num() {
		return mc_say_plan_num;
	}

	public void setMc_say_plan_num(int mc_say_plan_num) {
		this.mc_say_plan_num = mc_say_plan_num;
	}

	public int getMc_say_adjust_num() {
		return mc_say_adjust_num;
	}

	public void setMc_say_adjust_num(int mc_say_adjust_num) {
		this.mc_say_adjust_num = mc_say_adjust_num;
	}

	/**
	 * Filled by the parser from the school time key and null when that value was empty; the same
	 * holds for the start and end times below.
	 */
	public Date getMc_co_recent_time() {
		return mc_co_recent_time;
	}

	public void setMc_co_recent_time(Date mc_co_recent_time) {
		this.mc_co_recent_time = mc_co_recent_time;
	}

	public Date getMc_co_start_time() {
		return mc_co_start_time;
	}

	public void setMc_co_start_time(Date mc_co_start_time) {
		this.mc_co_start_time = mc_co_start_time;
	}

	public Date getMc_co_end_time() {
		return mc_co_end_time;
	}

	public void setMc_co_end_time(Date mc_co_end_time) {
		this.mc_co_end_time = mc_co_end_time;
	}

	/**
	 * The parser passes 0 here and for the other three adjust and make-up counters, so any
	 * non-zero value must come from a setter.
	 */
	public int getMc_co_remain_adjust_num() {
		return mc_co_remain_adjust_num;
	}

	public void setMc_co_remain_adjust_num(int mc_co_remain_adjust_num) {
		this.mc_co_remain_adjust_num = mc_co_remain_adjust_num;
	}

	public int getMc_co_already_adjust_num() {
		return mc_co_already_adjust_num;
	}

	public void setMc_co_already_adjust_num(int mc_co_already_adjust_num) {
		this.mc_co_already_adjust_num = mc_co_already_adjust_num;
	}

	public int getMc_co_remain_replay_num() {
		return mc_co_remain_replay_num;
	}

	public void setMc_co_remain_replay_num(int mc_co_remain_replay_num) {
		this.mc_co_remain_replay_num = mc_co_remain_replay_num;
	}

	public int getMc_co_already_replay_num() {
		return mc_co_already_replay_num;
	}

	public void setMc_co_already_replay_num(int mc_co_already_replay_num) {
		this.mc_co_already_replay_num = mc_co_already_replay_num;
	}

	/**
	 * Kept as one unparsed string; splitting it into separate ids is left to whoever reads it.
	 */
	public String getMc_co_signed_ids() {
		return mc_co_signed_ids;
	}

	public void setMc_co_signed_ids(String mc_co_signed_ids) {
		this.mc_co_signed_ids = mc_co_signed_ids;
	}

	/**
	 * Filled by the parser from the orders key of each course-list element.
	 */
	public int getMc_recent_say() {
		return mc_recent_say;
	}

	public void setMc_recent_say(int mc_recent_say) {
		this.mc_recent_say = mc_recent_say;
	}


}
