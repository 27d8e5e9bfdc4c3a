/*
 * Classification item with a nullable id, a type code, a key and a name; CourseClassifyParser
 * builds these with a null id.
 */
package com.xh.student.bean.parsebean;

public class CourseClassifyEntity{

	private Long id;
	private int cc_type;
	private int cc_key;
	private String cc_name;

	/**
	 * When built by the parser, cc_type holds one of the ClassifyEntity type codes and cc_key
	 * holds the server's id for that grade, discipline, semester or period.
	 */
	public CourseClassifyEntity(Long id, int cc_type, int cc_key, String cc_name) {
		this.id = id;
		this.cc_type = cc_type;
		this.cc_key = cc_key;
		this.cc_name = cc_name;
	}

	public CourseClassifyEntity() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getCc_type() {
		return cc_type;
	}

	public void setCc_type(int cc_type) {
		this.cc_type = cc_type;
	}

	public int getCc_key() {
		return cc_key;
	}

	public void setCc_key(int cc_key) {
		this.cc_key = cc_key;
	}

	public String getCc_name() {
		return cc_name;
	}

	public void setCc_name(String cc_name) {
		this.cc_name = cc_name;
	}
}
