/*
 * Serializable record of one wrong topic: ids, type, file URLs, content, parent id and answer
 * data, held as plain fields with getters and setters. WrongTopicBean's constructor copies these
 * fields into a ZuotiProblem and reads wt_inputMode as text that must parse to an int. The
 * record's string fields are stored raw, and this class parses none of them.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class WrongTopicEntity implements Serializable{
	/**
	 * A fixed serialVersionUID lets serialized instances be read back while the class stays
	 * compatible. An incompatible field change made without updating it can break reading older
	 * data.
	 */
	private static final long serialVersionUID = 5067471094739401830L;
	/**
	 * A boxed Long, so the id can be null, as the first constructor argument allows.
	 */
	private Long id;
	// 错题id
	private int wt_work_id;
	// 课程id
	private int wt_my_course_id;

	/**
	 * Sits next to wt_my_course_id. Both are set only through the constructor or setters, and
	 * WrongTopicBean reads neither of them.
	 */
	private int wt_course_id;
	// 课节ID
	private int wt_say_id;
	// 题目类型
	private int wt_work_type;
	// 辅助答案
	private String wt_assist_answer;
	// 讲题文件路径
	private String wt_explain_file_url;
	// 题目图片路径
	private String wt_work_pic_file_url;
	// 听力文件路径
	private String wt_hearing_file_url;
	// 题目内容
	private String wt_work_content;
	// 子题目
	private String wt_work_son;
	// 父题目ID
	private int wt_parent_id;
	// 题目正确描述
	private String wt_stem_correct;
	// 答案数据
	private String wt_answer_data;
	// 答案输入方式
	private String wt_inputMode;
	
	/**
	 * Arguments come in field order. Swapping two int or two String arguments, such as
	 * wt_my_course_id and wt_course_id, still compiles but stores each value in the wrong field.
	 */
	public WrongTopicEntity(Long id, int wt_work_id, int wt_my_course_id,
			int wt_course_id, int wt_say_id, int wt_work_type,
			String wt_assist_answer, String wt_explain_file_url,
			String wt_work_pic_file_url, String wt_hearing_file_url,
			String wt_work_content, String wt_work_son, int wt_parent_id,
			String wt_stem_correct, String wt_answer_data, String wt_inputMode) {
		super();
		this.id = id;
		this.wt_work_id = wt_work_id;
		this.wt_my_course_id = wt_my_course_id;
		this.wt_course_id = wt_course_id;
		this.wt_say_id = wt_say_id;
		this.wt_work_type = wt_work_type;
		this.wt_assist_answer = wt_assist_answer;
		this.wt_explain_file_url = wt_explain_file_url;
		this.wt_work_pic_file_url = wt_work_pic_file_url;
		this.wt_hearing_file_url = wt_hearing_file_url;
		this.wt_work_content = wt_work_content;
		this.wt_work_son = wt_work_son;
		this.wt_parent_id = wt_parent_id;
		this.wt_stem_correct = wt_stem_correct;
		this.wt_answer_data = wt_answer_data;
		this.wt_inputMode = wt_inputMode;
	}

	/**
	 * Leaves every int at 0 and every reference, id included, at null until the setters run.
	 */
	public WrongTopicEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getWt_work_id() {
		return wt_work_id;
	}

	public void setWt_work_id(int wt_work_id) {
		this.wt_work_id = wt_work_id;
	}

	public int getWt_my_course_id() {
		return wt_my_course_id;
	}

	public void setWt_my_course_id(int wt_my_course_id) {
		this.wt_my_course_id = wt_my_course_id;
	}

	public int getWt_course_id() {
		return wt_course_id;
	}

	public void setWt_course_id(int wt_course_id) {
		this.wt_course_id = wt_course_id;
	}

	public int getWt_say_id() {
		return wt_say_id;
	}

	public void setWt_say_id(int wt_say_id) {
		this.wt_say_id = wt_say_id;
	}

	public int getWt_work_type() {
		return wt_work_type;
	}

	public void setWt_work_type(int wt_work_type) {
		this.wt_work_type = wt_work_type;
	}

	public String getWt_assist_answer() {
		return wt_assist_answer;
	}

	public void setWt_assist_answer(String wt_assist_answer) {
		this.wt_assist_answer = wt_assist_answer;
	}

	public String getWt_explain_file_url() {
		return wt_explain_file_url;
	}

	public void setWt_explain_file_url(String wt_explain_file_url) {
		this.wt_explain_file_url = wt_explain_file_url;
	}

	public String getWt_work_pic_file_url() {
		return wt_work_pic_file_url;
	}

	public void setWt_work_pic_file_url(String wt_work_pic_file_url) {
		this.wt_work_pic_file_url = wt_work_pic_file_url;
	}

	public String getWt_hearing_file_url() {
		return wt_hearing_file_url;
	}

	public void setWt_hearing_file_url(String wt_hearing_file_url) {
		this.wt_hearing_file_url = wt_hearing_file_url;
	}

	public String getWt_work_content() {
		return wt_work_content;
	}

	public void setWt_work_content(String wt_work_content) {
		this.wt_work_content = wt_work_content;
	}

	public String getWt_work_son() {
		return wt_work_son;
	}

	public void setWt_work_son(String wt_work_son) {
		this.wt_work_son = wt_work_son;
	}

	public int getWt_parent_id() {
		return wt_parent_id;
	}

	public void setWt_parent_id(int wt_parent_id) {
		this.wt_parent_id = wt_parent_id;
	}

	public String getWt_stem_correct() {
		return wt_stem_correct;
	}

	public void setWt_stem_correct(String wt_stem_correct) {
		this.wt_stem_correct = wt_stem_correct;
	}

	public String getWt_answer_data() {
		return wt_answer_data;
	}

	public void setWt_answer_data(String wt_answer_data) {
		this.wt_answer_data = wt_answer_data;
	}

	public String getWt_inputMode() {
		return wt_inputMode;
	}

	/**
	 * WrongTopicBean trims this value and parses it as an int, so a non-numeric value set here
	 * makes that constructor throw.
	 */
	public void setWt_inputMode(String wt_inputMode) {
		this.wt_inputMode = wt_inputMode;
	}
	
	
}
