/*
 * Holds one say item of a course as plain data, with a no-arg constructor, an id-only constructor
 * and a full constructor, plus a getter and setter per field. CourseSayParser fills the full
 * constructor from response data, and the natural ordering sorts items by cs_orders ascending.
 */
package com.xh.student.bean.parsebean;

public class CourseSayItemEntity implements Comparable<CourseSayItemEntity> {
    /**
     * Boxed id, so it can be null; CourseSayParser sets it from the sayId value of each say
     * object.
     */
    private Long id;
    /**
     * Course id copied from the enclosing response, so it is the same value for every item built
     * by one CourseSayParser.
     */
    private int cs_course_id;
    private String cs_name;
    private String cs_info;
    private String cs_file_size;
    private String cs_file_time;
    private int cs_file_state; // 下载状态
    /**
     * Position key used by compareTo.
     */
    private int cs_orders;
    private int cs_already_apply; // 是否申请再听一遍

    public CourseSayItemEntity() {

    }

    public CourseSayItemEntity(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name in order; CourseSayParser passes 0 for
     * cs_file_state.
     */
    public CourseSayItemEntity(Long id, int cs_course_id, String cs_name,
                               String cs_info, String cs_file_size, String cs_file_time,
                               int cs_file_state, int cs_orders,
                               int cs_already_apply) {
        this.id = id;
        this.cs_course_id = cs_course_id;
        this.cs_name = cs_name;
        this.cs_info = cs_info;
        this.cs_file_size = cs_file_size;
        this.cs_file_time = cs_file_time;
        this.cs_file_state = cs_file_state;
        this.cs_orders = cs_orders;
        this.cs_already_apply = cs_already_apply;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCs_course_id() {
        return cs_course_id;
    }

    public void setCs_course_id(int cs_course_id) {
        this.cs_course_id = cs_course_id;
    }

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_info() {
        return cs_info;
    }

    public void setCs_info(String cs_info) {
        this.cs_info = cs_info;
    }

    public String getCs_file_size() {
        return cs_file_size;
    }

    public void setCs_file_size(String cs_file_size) {
        this.cs_file_size = cs_file_size;
    }

    public String getCs_file_time() {
        return cs_file_time;
    }

    public void setCs_file_time(String cs_file_time) {
        this.cs_file_time = cs_file_time;
    }

    public int getCs_file_state() {
        return cs_file_state;
    }

    public void setCs_file_state(int cs_file_state) {
        this.cs_file_state = cs_file_state;
    }

    public int getCs_orders() {
        return cs_orders;
    }

    public void setCs_orders(int cs_orders) {
        this.cs_orders = cs_orders;
    }

    public int getCs_already_apply() {
        return cs_already_apply;
    }

    public void setCs_already_apply(int cs_already_apply) {
        this.cs_already_apply = cs_already_apply;
    }

    /**
     * Sorts by cs_orders ascending: orders 2 against 5 gives 2 - 5 = -3, so the first item comes
     * first; equal orders give 0.
     */
    @Override
    public int compareTo(CourseSayItemEntity another) {
        return this.getCs_orders() - another.getCs_orders();
    }
}
