/*
 * Holds one record of eleven values as a plain serializable data object with no logic of its own.
 * Values go in through the all-argument constructor or the setters and come back unchanged through
 * the getters. Nothing is validated or derived, and unset fields keep Java's own defaults.
 */
package com.xh.student.mycourse.homework.dao.entity;

import java.io.Serializable;
import java.util.Date;

public class AskListEntity implements Serializable {

    /**
     * Fixed version number for Java serialization; a stream written with one value fails to
     * deserialize, with InvalidClassException, into a class declaring another, so keep it unless
     * the stored form is meant to break.
     */
    private static final long serialVersionUID = -5583966592320725227L;

    /**
     * A boxed Long, so unlike the int fields it can be null, which is its value after the
     * no-argument constructor.
     */
    private Long id;
    private int al_work_id;
    private int al_course_id;
    private int al_say_id;
    private int al_instructor_id;
    /**
     * The two Date fields keep the reference they are given, so the setters and getters share one
     * mutable Date with the caller; changing that object later changes this record too.
     */
    private Date al_create_time;
    private Date al_received_time;
    private float al_last_time;
    private int al_status;
    private int al_stu_un_read_num;
    private int al_tea_un_read_num;

    /**
     * Arguments are positional in field order, and several adjacent int parameters mean a swapped
     * pair still compiles, so check the order at every call.
     */
    public AskListEntity(Long id, int al_work_id, int al_course_id, int al_say_id, int al_instructor_id, Date al_create_time,
                         Date al_received_time, float al_last_time, int al_status, int al_stu_un_read_num, int al_tea_un_read_num) {
        this.id = id;
        this.al_work_id = al_work_id;
        this.al_course_id = al_course_id;
        this.al_say_id = al_say_id;
        this.al_instructor_id = al_instructor_id;
        this.al_create_time = al_create_time;
        this.al_received_time = al_received_time;
        this.al_last_time = al_last_time;
        this.al_status = al_status;
        this.al_stu_un_read_num = al_stu_un_read_num;
        this.al_tea_un_read_num = al_tea_un_read_num;
    }

    /**
     * Leaves id and both dates null and every number at zero until the setters fill them.
     */
    public AskListEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAl_work_id() {
        return al_work_id;
    }

    public void setAl_work_id(int al_work_id) {
        this.al_work_id = al_work_id;
    }

    public int getAl_course_id() {
        return al_course_id;
    }

    public void setAl_course_id(int al_course_id) {
        this.al_course_id = al_course_id;
    }

    public int getAl_say_id() {
        return al_say_id;
    }

    public void setAl_say_id(int al_say_id) {
        this.al_say_id = al_say_id;
    }

    public int getAl_instructor_id() {
        return al_instructor_id;
    }

    public void setAl_instructor_id(int al_instructor_id) {
        this.al_instructor_id = al_instructor_id;
    }

    public Date getAl_create_time() {
        return al_create_time;
    }

    public void setAl_create_time(Date al_create_time) {
        this.al_create_time = al_create_time;
    }

    public Date getAl_received_time() {
        return al_received_time;
    }

    public void setAl_received_time(Date al_received_time) {
        this.al_received_time = al_received_time;
    }

    public float getAl_last_time() {
        return al_last_time;
    }

    public void setAl_last_time(float al_last_time) {
        this.al_last_time = al_last_time;
    }

    public int getAl_status() {
        return al_status;
    }

    public void setAl_status(int al_status) {
        this.al_status = al_status;
    }

    public int getAl_stu_un_read_num() {
        return al_stu_un_read_num;
    }

    public void setAl_stu_un_read_num(int al_stu_un_read_num) {
        this.al_stu_un_read_num = al_stu_un_read_num;
    }

    public int getAl_tea_un_read_num() {
        return al_tea_un_read_num;
    }

    public void setAl_tea_un_read_num(int al_tea_un_read_num) {
        this.al_tea_un_read_num = al_tea_un_read_num;
    }
}
