/*
 * Holds one lesson of a history course: links to the parent history course and course, the
 * lesson's id, name, position and class time, audio file size and length, and sign-in, attendance,
 * homework and total scores with a teacher remark. File size, duration and all scores are stored
 * as text exactly as given, and nothing is computed or validated. Instances are built either
 * through the fifteen-argument constructor or through the empty constructor followed by setters.
 */
package com.xh.student.bean.parsebean;

import java.util.Date;

/**
 * 类描述：历史课程单节表
 */
public class HistoryCourseSayDetailEntity {

    /**
     * 主键ID
     **/
    private Long id;
    /**
     * 历史课程主表历史课程ID
     **/
    private int hcd_hc_id;
    /**
     * 课程id
     **/
    private int hcd_co_id;
    /**
     * 节id
     **/
    private int hcd_say_id;
    /**
     * 节名称
     **/
    private String hcd_say_name;
    /**
     * 简介
     **/
    private String hcd_intro;
    /**
     * 音频文件大小
     **/
    private String hcd_file_size;
    /**
     * 音频文件时长
     **/
    private String hcd_file_time;
    /**
     * 签到情况
     **/
    private String hcd_sign_in_score;
    /**
     * 出勤情况
     **/
    private String hcd_attend_score;
    /**
     * 作业完成情况
     **/
    private String hcd_work_score;
    /**
     * 综合评分
     **/
    private String hcd_total_score;
    /**
     * 老師评语
     **/
    private String hcd_work_evaluate;
    /**
     * 上课时间
     **/
    private Date hcd_school_time;
    /**
     * 该节在该课程中的序号
     **/
    private int hcd_say_orders;

    /**
     * Assigns every argument to its field in declaration order. Nine String parameters sit in a
     * row, from hcd_say_name to hcd_work_evaluate, so a swap among them compiles and goes
     * unnoticed.
     */
    public HistoryCourseSayDetailEntity(Long id, int hcd_hc_id, int hcd_co_id,
                                        int hcd_say_id, String hcd_say_name, String hcd_intro,
                                        String hcd_file_size, String hcd_file_time,
                                        String hcd_sign_in_score, String hcd_attend_score,
                                        String hcd_work_score, String hcd_total_score,
                                        String hcd_work_evaluate, Date hcd_school_time,
                                        int hcd_say_orders) {
        super();
        this.id = id;
        this.hcd_hc_id = hcd_hc_id;
        this.hcd_co_id = hcd_co_id;
        this.hcd_say_id = hcd_say_id;
        this.hcd_say_name = hcd_say_name;
        this.hcd_intro = hcd_intro;
        this.hcd_file_size = hcd_file_size;
        this.hcd_file_time = hcd_file_time;
        this.hcd_sign_in_score = hcd_sign_in_score;
        this.hcd_attend_score = hcd_attend_score;
        this.hcd_work_score = hcd_work_score;
        this.hcd_total_score = hcd_total_score;
        this.hcd_work_evaluate = hcd_work_evaluate;
        this.hcd_school_time = hcd_school_time;
        this.hcd_say_orders = hcd_say_orders;
    }

    /**
     * Leaves id, the strings and the Date null, and the four ints at 0.
     */
    public HistoryCourseSayDetailEntity() {
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Documented, like HistoryCourseItemEntity.hci_hc_id, as the parent history-course id, and
     * likewise held as an int.
     */
    public int getHcd_hc_id() {
        return hcd_hc_id;
    }

    public void setHcd_hc_id(int hcd_hc_id) {
        this.hcd_hc_id = hcd_hc_id;
    }

    public int getHcd_co_id() {
        return hcd_co_id;
    }

    public void setHcd_co_id(int hcd_co_id) {
        this.hcd_co_id = hcd_co_id;
    }

    public int getHcd_say_id() {
        return hcd_say_id;
    }

    public void setHcd_say_id(int hcd_say_id) {
        this.hcd_say_id = hcd_say_id;
    }

    public String getHcd_say_name() {
        return hcd_say_name;
    }

    public void setHcd_say_name(String hcd_say_name) {
        this.hcd_say_name = hcd_say_name;
    }

    public String getHcd_intro() {
        return hcd_intro;
    }

    public void setHcd_intro(String hcd_intro) {
        this.hcd_intro = hcd_intro;
    }

    public String getHcd_file_size() {
        return hcd_file_size;
    }

    public void setHcd_file_size(String hcd_file_size) {
        this.hcd_file_size = hcd_file_size;
    }

    /**
     * Duration kept as a String; its unit and format are whatever the setter or constructor
     * received.
     */
    public String getHcd_file_time() {
        return hcd_file_time;
    }

    public void setHcd_file_time(String hcd_file_time) {
        this.hcd_file_time = hcd_file_time;
    }

    public String getHcd_sign_in_score() {
        return hcd_sign_in_score;
    }

    public void setHcd_sign_in_score(String hcd_sign_in_score) {
        this.hcd_sign_in_score = hcd_sign_in_score;
    }

    public String getHcd_attend_score() {
        return hcd_attend_score;
    }

    public void setHcd_attend_score(String hcd_attend_score) {
        this.hcd_attend_score = hcd_attend_score;
    }

    public String getHcd_work_score() {
        return hcd_work_score;
    }

    public void setHcd_work_score(String hcd_work_score) {
        this.hcd_work_score = hcd_work_score;
    }

    /**
     * The total score is stored separately, not derived from the sign-in, attendance and homework
     * scores, so setting those does not change it.
     */
    public String getHcd_total_score() {
        return hcd_total_score;
    }

    public void setHcd_total_score(String hcd_total_score) {
        this.hcd_total_score = hcd_total_score;
    }

    public String getHcd_work_evaluate() {
        return hcd_work_evaluate;
    }

    public void setHcd_work_evaluate(String hcd_work_evaluate) {
        this.hcd_work_evaluate = hcd_work_evaluate;
    }

    /**
     * Returns the stored Date itself. The constructor and setter also keep the caller's object, so
     * edits through either side are shared.
     */
    public Date getHcd_school_time() {
        return hcd_school_time;
    }

    public void setHcd_school_time(Date hcd_school_time) {
        this.hcd_school_time = hcd_school_time;
    }

    /**
     * Position of this lesson within its course; ordering lessons by it gives their sequence in
     * the course.
     */
    public int getHcd_say_orders() {
        return hcd_say_orders;
    }

    public void setHcd_say_orders(int hcd_say_orders) {
        this.hcd_say_orders = hcd_say_orders;
    }


}
