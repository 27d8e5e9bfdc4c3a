/*
 * Holds one record of seventeen values as a plain serializable data object: one Long id, seven int
 * fields and nine String fields. They are set through the all-argument constructor or the setters
 * and read back unchanged through the getters. No method checks, converts or links the values, so
 * any rule about them lives with the code that fills and reads this object.
 */
package com.xh.student.mycourse.homework.dao.entity;

import java.io.Serializable;

public class TLastTopicEntity implements Serializable {

    /**
     * Fixed serialization version; changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 6013073226865178116L;

    /**
     * Boxed, so it can be null, which it is after the no-argument constructor; the int fields
     * default to zero instead.
     */
    private Long id;
    private int lt_work_id;
    private int lt_my_course_id;
    private int lt_course_id;
    private int lt_say_id;
    /**
     * Stored as a bare int with no mapping here, so any int, including negative ones, is accepted.
     */
    private int lt_work_type;
    private String lt_assist_answer;
    /**
     * The file URL fields are plain Strings: no format check is made, and null and the empty
     * string are both stored and returned as given.
     */
    private String lt_explain_file_url;
    private String lt_work_pic_file_url;
    private String lt_hearing_file_url;
    private String lt_work_content;
    private String lt_work_son;
    /**
     * An int, so it cannot be null; after the no-argument constructor it is zero, which a reader
     * cannot tell apart from a stored zero.
     */
    private int lt_parent_id;
    private String lt_answer_data;
    private int lt_listen_count;
    private String lt_stem_correct;
    private String lt_inputMode;

    /**
     * Seventeen positional arguments in field order; adjacent int and adjacent String parameters
     * can be swapped without a compile error, so match the order with care.
     */
    public TLastTopicEntity(Long id, int lt_work_id, int lt_my_course_id, int lt_course_id, int lt_say_id, int lt_work_type,
                            String lt_assist_answer, String lt_explain_file_url, String lt_work_pic_file_url, String lt_hearing_file_url,
                            String lt_work_content, String lt_work_son, int lt_parent_id, String lt_answer_data, int lt_listen_count,
                            String lt_stem_correct, String lt_inputMode) {
        this.id = id;
        this.lt_work_id = lt_work_id;
        this.lt_my_course_id = lt_my_course_id;
        this.lt_course_id = lt_course_id;
        this.lt_say_id = lt_say_id;
        this.lt_work_type = lt_work_type;
        this.lt_assist_answer = lt_assist_answer;
        this.lt_explain_file_url = lt_explain_file_url;
        this.lt_work_pic_file_url = lt_work_pic_file_url;
        this.lt_hearing_file_url = lt_hearing_file_url;
        this.lt_work_content = lt_work_content;
        this.lt_work_son = lt_work_son;
        this.lt_parent_id = lt_parent_id;
        this.lt_answer_data = lt_answer_data;
        this.lt_listen_count = lt_listen_count;
        this.lt_stem_correct = lt_stem_correct;
        this.lt_inputMode = lt_inputMode;
    }

    /**
     * Leaves every String and the id null and every int at zero until the setters run.
     */
    public TLastTopicEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLt_work_id() {
        return lt_work_id;
    }

    public void setLt_work_id(int lt_work_id) {
        this.lt_work_id = lt_work_id;
    }

    public int getLt_my_course_id() {
        return lt_my_course_id;
    }

    public void setLt_my_course_id(int lt_my_course_id) {
        this.lt_my_course_id = lt_my_course_id;
    }

    public int getLt_course_id() {
        return lt_course_id;
    }

    public void setLt_course_id(int lt_course_id) {
        this.lt_course_id = lt_course_id;
    }

    public int getLt_say_id() {
        return lt_say_id;
    }

    public void setLt_say_id(int lt_say_id) {
        this.lt_say_id = lt_say_id;
    }

    public int getLt_work_type() {
        return lt_work_type;
    }

    public void setLt_work_type(int lt_work_type) {
        this.lt_work_type = lt_work_type;
    }

    public String getLt_assist_answer() {
        return lt_assist_answer;
    }

    public void setLt_assist_answer(String lt_assist_answer) {
        this.lt_assist_answer = lt_assist_answer;
    }

    public String getLt_explain_file_url() {
        return lt_explain_file_url;
    }

    public void setLt_explain_file_url(String lt_explain_file_url) {
        this.lt_explain_file_url = lt_explain_file_url;
    }

    public String getLt_work_pic_file_url() {
        return lt_work_pic_file_url;
    }

    public void setLt_work_pic_file_url(String lt_work_pic_file_url) {
        this.lt_work_pic_file_url = lt_work_pic_file_url;
    }

    public String getLt_hearing_file_url() {
        return lt_hearing_file_url;
    }

    public void setLt_hearing_file_url(String lt_hearing_file_url) {
        this.lt_hearing_file_url = lt_hearing_file_url;
    }

    public String getLt_work_content() {
        return lt_work_content;
    }

    public void setLt_work_content(String lt_work_content) {
        this.lt_work_content = lt_work_content;
    }

    public String getLt_work_son() {
        return lt_work_son;
    }

    public void setLt_work_son(String lt_work_son) {
        this.lt_work_son = lt_work_son;
    }

    public int getLt_parent_id() {
        return lt_parent_id;
    }

    public void setLt_parent_id(int lt_parent_id) {
        this.lt_parent_id = lt_parent_id;
    }

    public String getLt_answer_data() {
        return lt_answer_data;
    }

    public void setLt_answer_data(String lt_answer_data) {
        this.lt_answer_data = lt_answer_data;
    }

    public int getLt_listen_count() {
        return lt_listen_count;
    }

    public void setLt_listen_count(int lt_listen_count) {
        this.lt_listen_count = lt_listen_count;
    }

    public String getLt_stem_correct() {
        return lt_stem_correct;
    }

    public void setLt_stem_correct(String lt_stem_correct) {
        this.lt_stem_correct = lt_stem_correct;
    }

    /**
     * The accessor pair for this field is spelled getLt_inputMode and setLt_inputMode, mixing
     * camel case into the underscore style of the others, so any code that finds the property by
     * name must use that exact spelling.
     */
    public String getLt_inputMode() {
        return lt_inputMode;
    }

    public void setLt_inputMode(String lt_inputMode) {
        this.lt_inputMode = lt_inputMode;
    }
}
