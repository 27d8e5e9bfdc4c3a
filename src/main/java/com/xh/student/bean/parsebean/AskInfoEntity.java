/*
 * Serializable record of one question entry. It links to a course, a say item and a work item, and
 * carries text, attachment, scrawl and transcribe references, student and instructor ids, a
 * timestamp and a student flag. Every field is set through the full constructor or through its own
 * setter, and no field is checked or derived.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class AskInfoEntity implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 5861451984542414683L;
	/**
	 * Boxed Long so it can be null, unlike the int ids below.
	 */
	private Long id;
	private int ai_course_id;
	private int ai_say_id;
	private int ai_work_id;
	private String ai_text;
	/**
	 * The attachment and transcribe references are Strings, unlike the int ids above, so they can
	 * also hold null.
	 */
	private String ai_attach_id;
	private String ai_scrawl;
	private String ai_transcribe_id;
	private int ai_student_id;
	private int ai_instructor_id;
	/**
	 * Date is mutable and is stored by reference, so the getter and setter share the same instance
	 * with the caller.
	 */
	private Date ai_add_time;
	/**
	 * An int flag rather than a boolean; nothing here limits its values.
	 */
	private int ai_is_student;

	/**
	 * Parameter order matters: many adjacent arguments share the type int or String, so swapped
	 * values still compile.
	 */
	public AskInfoEntity(Long id, int ai_course_id, int ai_say_id, int ai_work_id,
	                     String ai_text, String ai_attach_id, String ai_scrawl, String ai_transcribe_id,
	                     int ai_student_id, int ai_instructor_id, Date ai_add_time, int ai_is_student) {
		this.id = id;
		this.ai_course_id = ai_course_id;
		this.ai_say_id = ai_say_id;
		this.ai_work_id = ai_work_id;
		this.ai_text = ai_text;
		this.ai_attach_id = ai_attach_id;
		this.ai_scrawl = ai_scrawl;
		this.ai_transcribe_id = ai_transcribe_id;
		this.ai_student_id = ai_student_id;
		this.ai_instructor_id = ai_instructor_id;
		this.ai_add_time = ai_add_time;
		this.ai_is_student = ai_is_student;
	}

	/**
	 * Lets fields be filled one at a time through the setters; until then the ids are null or 0
	 * and the Strings are null.
	 */
	public AskInfoEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getAi_course_id() {
		return ai_course_id;
	}

	public void setAi_course_id(int ai_course_id) {
		this.ai_course_id = ai_course_id;
	}

	public int getAi_say_id() {
		return ai_say_id;
	}

	public void setAi_say_id(int ai_say_id) {
		this.ai_say_id = ai_say_id;
	}

	public int getAi_work_id() {
		return ai_work_id;
	}

	public void setAi_work_id(int ai_work_id) {
		this.ai_work_id = ai_work_id;
	}

	public String getAi_text() {
		return ai_text;
	}

	public void setAi_text(String ai_text) {
		this.ai_text = ai_text;
	}

	public String getAi_attach_id() {
		return ai_attach_id;
	}

	public void setAi_attach_id(String ai_attach_id) {
		this.ai_attach_id = ai_attach_id;
	}

	public String getAi_scrawl() {
		return ai_scrawl;
	}

	public void setAi_scrawl(String ai_scrawl) {
		this.ai_scrawl = ai_scrawl;
	}

	public String getAi_transcribe_id() {
		return ai_transcribe_id;
	}

	public void setAi_transcribe_id(String ai_transcribe_id) {
		this.ai_transcribe_id = ai_transcribe_id;
	}

	public int getAi_student_id() {
		return ai_student_id;
	}

	public void setAi_student_id(int ai_student_id) {
		this.ai_student_id = ai_student_id;
	}

	public int getAi_instructor_id() {
		return ai_instructor_id;
	}

	public void setAi_instructor_id(int ai_instructor_id) {
		this.ai_instructor_id = ai_instructor_id;
	}

	public Date getAi_add_time() {
		return ai_add_time;
	}

	public void setAi_add_time(Date ai_add_time) {
		this.ai_add_time = ai_add_time;
	}

	public int getAi_is_student() {
		return ai_is_student;
	}

	public void setAi_is_student(int ai_is_student) {
		this.ai_is_student = ai_is_student;
	}

}
