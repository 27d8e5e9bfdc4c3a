/*
 * Holds one system message for a student. The content is a JSON string kept unparsed, alongside a
 * creation time and a delete flag. It has a full constructor, an empty constructor and accessors,
 * with no checks on any value.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class SystemMessageEntity implements Serializable{
	
private static final long serialVersionUID = -4044798488824896415L;

/**
 * Boxed Long, null until assigned, unlike the int fields, which start at 0.
 */
private Long id;
    /**学生id*/
    private int smc_student_id;
    /**消息内容json*/
    private String smc_content;
    /**创建时间*/
    private Date smc_create_time;
    /**删除标识：0未删除/1已删除*/
    private int smc_delete_flag;

/**
 * Assigns in declaration order; the Date argument is kept by reference.
 */
public SystemMessageEntity(Long id, int smc_student_id, String smc_content, Date smc_create_time, int smc_delete_flag) {
this.id = id;
this.smc_student_id = smc_student_id;
this.smc_content = smc_content;
this.smc_create_time = smc_create_time;
this.smc_delete_flag = smc_delete_flag;
}

public SystemMessageEntity() {
} 

public Long getId() {
return id;
}

public void setId(Long id) {
this.id = id;
} 

public int getSmc_student_id() {
return smc_student_id;
}

public void setSmc_student_id(int smc_student_id) {
this.smc_student_id = smc_student_id;
} 

public String getSmc_content() {
return smc_content;
}

/**
 * Stores the text as given; nothing here checks that it is valid JSON, so malformed content only
 * fails where it is later parsed.
 */
public void setSmc_content(String smc_content) {
this.smc_content = smc_content;
} 

public Date getSmc_create_time() {
return smc_create_time;
}

public void setSmc_create_time(Date smc_create_time) {
this.smc_create_time = smc_create_time;
} 

public int getSmc_delete_flag() {
return smc_delete_flag;
}

/**
 * Accepts any int; the 0/1 meaning exists only by convention.
 */
public void setSmc_delete_flag(int smc_delete_flag) {
this.smc_delete_flag = smc_delete_flag;
} 

 }
