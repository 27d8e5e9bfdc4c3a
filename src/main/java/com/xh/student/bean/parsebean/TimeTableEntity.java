/*
 * Holds one timetable slot of a student's enrolled course: course ids and title, a teacher-or-card
 * id, class time, discipline id and name, total and remaining lesson counts, and a lesson name.
 * The twelve-argument constructor assigns in declaration order, and the empty constructor plus
 * setters fill fields one at a time. No method relates the remaining count to the total or derives
 * the lesson name.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

/**课程表
*/
public class TimeTableEntity implements Serializable{
	
	private static final long serialVersionUID = 8372136838883187091L;

	/**
	 * Boxed Long, null until assigned, unlike the int counts and ids, which start at 0.
	 */
	private Long id;
    /**学生报名课程id*/
    private int tt_my_course_id;
    /**学生课程标题*/
    private String tt_my_course_title;
    /**老师id或者学习卡id*/
    private int tt_us_id;
    /**课程id*/
    private int tt_co_id;
    /**自定义时间id*/
    private int tt_say_id;
    /**上课时间*/
    private Date tt_school_time;
    /**所属类目id*/
    private int tt_discipline_id;
    /**所属类目名称（语文，数据等等）*/
    private String tt_discipline_name;
    /**总课时*/
    private int tt_total_say_num;
    /**当前剩余课时*/
    private int tt_cur_say_num;
    /**课时名称默认上课+总课时*/
    private String tt_say_name;

/**
 * Several int parameters sit together (tt_us_id, tt_co_id, tt_say_id, and later the total and
 * remaining counts), so a swapped pair compiles and silently stores wrong ids or counts.
 */
public TimeTableEntity(Long id, int tt_my_course_id, String tt_my_course_title, int tt_us_id, int tt_co_id, int tt_say_id,
                       Date tt_school_time, int tt_discipline_id, String tt_discipline_name, 
                       int tt_total_say_num, int tt_cur_say_num, String tt_say_name) {
this.id = id;
this.tt_my_course_id = tt_my_course_id;
this.tt_my_course_title = tt_my_course_title;
this.tt_us_id = tt_us_id;
this.tt_co_id = tt_co_id;
this.tt_say_id = tt_say_id;
this.tt_school_time = tt_school_time;
this.tt_discipline_id = tt_discipline_id;
this.tt_discipline_name = tt_discipline_name;
this.tt_total_say_num = tt_total_say_num;
this.tt_cur_say_num = tt_cur_say_num;
this.tt_say_name = tt_say_name;
}

public TimeTableEntity() {
} 

public Long getId() {
return id;
}

public void setId(Long id) {
this.id = id;
} 

public int getTt_my_course_id() {
return tt_my_course_id;
}

public void setTt_my_course_id(int tt_my_course_id) {
this.tt_my_course_id = tt_my_course_id;
} 

public String getTt_my_course_title() {
return tt_my_course_title;
}

public void setTt_my_course_title(String tt_my_course_title) {
this.tt_my_course_title = tt_my_course_title;
} 

/**
 * Returns either kind of id named in the field comment; nothing in this class records which kind
 * it is.
 */
public int getTt_us_id() {
return tt_us_id;
}

public void setTt_us_id(int tt_us_id) {
this.tt_us_id = tt_us_id;
} 

public int getTt_co_id() {
return tt_co_id;
}

public void setTt_co_id(int tt_co_id) {
this.tt_co_id = tt_co_id;
} 

public int getTt_say_id() {
return tt_say_id;
}

public void setTt_say_id(int tt_say_id) {
this.tt_say_id = tt_say_id;
} 

public Date getTt_school_time() {
return tt_school_time;
}

public void setTt_school_time(Date tt_school_time) {
this.tt_school_time = tt_school_time;
} 

public int getTt_discipline_id() {
return tt_discipline_id;
}

public void setTt_discipline_id(int tt_discipline_id) {
this.tt_discipline_id = tt_discipline_id;
} 

public String getTt_discipline_name() {
return tt_discipline_name;
}

public void setTt_discipline_name(String tt_discipline_name) {
this.tt_discipline_name = tt_discipline_name;
} 

public int getTt_total_say_num() {
return tt_total_say_num;
}

public void setTt_total_say_num(int tt_total_say_num) {
this.tt_total_say_num = tt_total_say_num;
} 

public int getTt_cur_say_num() {
return tt_cur_say_num;
}

/**
 * Stores the count without checking it against the total or against zero; total 10 with current
 * 12, or current -1, is kept as passed.
 */
public void setTt_cur_say_num(int tt_cur_say_num) {
this.tt_cur_say_num = tt_cur_say_num;
} 

public String getTt_say_name() {
return tt_say_name;
}

/**
 * Stores only what is passed; nothing here builds the default name, so an object from the empty
 * constructor has null until this is called.
 */
public void setTt_say_name(String tt_say_name) {
this.tt_say_name = tt_say_name;
} 

 }
