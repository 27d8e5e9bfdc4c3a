/*
 * Holds one message from a teacher to a student: viewer, sender and receiver ids, a server message
 * id, content, send time and an optional student id. It has a full constructor, an empty
 * constructor and accessors, and nothing checks or links the ids.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

/**老师回应学生
*/
public class TeacherResponseEntity implements Serializable{
	
	private static final long serialVersionUID = -7039949785590867629L;

	/**
	 * Boxed Long, null until assigned.
	 */
	private Long id;
    /**查阅用户id*/
    private int xy_dest_us_id;
    /**服务端消息id*/
    private String xy_server_id;
    /**发送人用户id0表标识系统本身*/
    private int xy_sender_id;
    /**接收人用户id*/
    private int xy_receiver_id;
    /**消息内容*/
    private String xy_content;
    /**发送时间*/
    private Date xy_time;
    /**学生id*/
    private Integer xy_stu_id;
   

	/**
	 * The explicit super() only calls Object's constructor. The three adjacent int ids (viewer,
	 * sender, receiver) can be swapped without a compile error.
	 */
	public TeacherResponseEntity(Long id, int xy_dest_us_id, String xy_server_id, int xy_sender_id,
			int xy_receiver_id, String xy_content, Date xy_time, Integer xy_stu_id) {
		super();
		this.id = id;
		this.xy_dest_us_id = xy_dest_us_id;
		this.xy_server_id = xy_server_id;
		this.xy_sender_id = xy_sender_id;
		this.xy_receiver_id = xy_receiver_id;
		this.xy_content = xy_content;
		this.xy_time = xy_time;
		this.xy_stu_id = xy_stu_id;
	}

	/**
	 * Leaves xy_sender_id at 0, which the field comment reserves for the system, so a fresh object
	 * reads as system-sent until setXy_sender_id runs.
	 */
	public TeacherResponseEntity() { } 

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	} 

	public int getXy_dest_us_id() {
		return xy_dest_us_id;
	}

	public void setXy_dest_us_id(int xy_dest_us_id) {
		this.xy_dest_us_id = xy_dest_us_id;
	} 

	public String getXy_server_id() {
		return xy_server_id;
	}

	public void setXy_server_id(String xy_server_id) {
		this.xy_server_id = xy_server_id;
	} 

	public int getXy_sender_id() {
		return xy_sender_id;
	}

	public void setXy_sender_id(int xy_sender_id) {
		this.xy_sender_id = xy_sender_id;
	} 

	public int getXy_receiver_id() {
		return xy_receiver_id;
	}

	public void setXy_receiver_id(int xy_receiver_id) {
		this.xy_receiver_id = xy_receiver_id;
	} 

	public String getXy_content() {
		return xy_content;
	}

	public void setXy_content(String xy_content) {
		this.xy_content = xy_content;
	} 

	public Date getXy_time() {
		return xy_time;
	}

	public void setXy_time(Date xy_time) {
		this.xy_time = xy_time;
	}

	/**
	 * xy_stu_id is boxed, so this can return null; assigning the result to an int throws
	 * NullPointerException.
	 */
	public Integer getXy_stu_id() {
		return xy_stu_id;
	}

	public void setXy_stu_id(Integer xy_stu_id) {
		this.xy_stu_id = xy_stu_id;
	}
	 
}
