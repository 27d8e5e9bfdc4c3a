/*
 * Serializable holder for one history-course record: an optional id, course and person ids,
 * descriptive text, a start and end time, a count of lessons taken, and scores kept as strings. It
 * is filled either all at once by the full constructor or field by field through the no-argument
 * constructor and setters. It has no logic beyond storing and returning values.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class HistoryCourseEntity implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -9141226333905279982L;

    /**
     * 历史课程id
     **/
    private Long id;
    /**
     * 我的课程ID
     **/
    private int hc_mc_id;
    /**
     * 订单编号
     **/
    private String hc_order_no;
    /**
     * 课程名称
     **/
    private String hc_course_title;
    /**
     * 学生id
     **/
    private int hc_stu_id;
    /**
     * 老師ID
     **/
    private int hc_coach_id;
    /**
     * 课程类型
     **/
    private int hc_course_type;
    /**
     * 学科类型
     **/
    private String hc_discipline_type;
    /**
     * 年级类型
     **/
    private String hc_grade_type;
    /**
     * 课程开始时间
     **/
    private Date hc_start_time;
    /**
     * 课程结束时间
     **/
    private Date hc_end_time;
    /**
     * 已上课节数
     **/
    private int hc_count_say;
    /**
     * 我的平均分
     **/
    private String hc_my_avg_score;
    /**
     * 封面图片
     **/
    private String hc_cover_img;
    /**
     * 平均分
     **/
    private String hc_course_avg_score;

    /**
     * Takes every field in declaration order and stores each argument as given. The two Date
     * arguments are kept by reference, so altering those Date objects afterwards also alters this
     * entity.
     */
    public HistoryCourseEntity(Long id, int hc_mc_id, String hc_order_no,
                               String hc_course_title, int hc_stu_id, int hc_coach_id,
                               int hc_course_type, String hc_discipline_type,
                               String hc_grade_type, Date hc_start_time, Date hc_end_time,
                               int hc_count_say, String hc_my_avg_score, String hc_cover_img,
                               String hc_course_avg_score) {
        super();
        this.id = id;
        this.hc_mc_id = hc_mc_id;
        this.hc_order_no = hc_order_no;
        this.hc_course_title = hc_course_title;
        this.hc_stu_id = hc_stu_id;
        this.hc_coach_id = hc_coach_id;
        this.hc_course_type = hc_course_type;
        this.hc_discipline_type = hc_discipline_type;
        this.hc_grade_type = hc_grade_type;
        this.hc_start_time = hc_start_time;
        this.hc_end_time = hc_end_time;
        this.hc_count_say = hc_count_say;
        this.hc_my_avg_score = hc_my_avg_score;
        this.hc_cover_img = hc_cover_img;
        this.hc_course_avg_score = hc_course_avg_score;
    }

    /**
     * Leaves id, all strings and both dates null and every int at 0, for code that fills the
     * entity through setters.
     */
    public HistoryCourseEntity() {
        super();
    }

    /**
     * id is the only boxed number here, so it alone can be null; unboxing it into a long while it
     * is null throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHc_mc_id() {
        return hc_mc_id;
    }

    public void setHc_mc_id(int hc_mc_id) {
        this.hc_mc_id = hc_mc_id;
    }

    public String getHc_order_no() {
        return hc_order_no;
    }

    public void setHc_order_no(String hc_order_no) {
        this.hc_order_no = hc_order_no;
    }

    public String getHc_course_title() {
        return hc_course_title;
    }

    public void setHc_course_title(String hc_course_title) {
        this.hc_course_title = hc_course_title;
    }

    public int getHc_stu_id() {
        return hc_stu_id;
    }

    public void setHc_stu_id(int hc_stu_id) {
        this.hc_stu_id = hc_stu_id;
    }

    public int getHc_coach_id() {
        return hc_coach_id;
    }

    public void setHc_coach_id(int hc_coach_id) {
        this.hc_coach_id = hc_coach_id;
    }

    public int getHc_course_type() {
        return hc_course_type;
    }

    public void setHc_course_type(int hc_course_type) {
        this.hc_course_type = hc_course_type;
    }

    public String getHc_discipline_type() {
        return hc_discipline_type;
    }

    public void setHc_discipline_type(String hc_discipline_type) {
        this.hc_discipline_type = hc_discipline_type;
    }

    public String getHc_grade_type() {
        return hc_grade_type;
    }

    public void setHc_grade_type(String hc_grade_type) {
        this.hc_grade_type = hc_grade_type;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing the returned object changes
     * this entity.
     */
    public Date getHc_start_time() {
        return hc_start_time;
    }

    public void setHc_start_time(Date hc_start_time) {
        this.hc_start_time = hc_start_time;
    }

    public Date getHc_end_time() {
        return hc_end_time;
    }

    /**
     * Stores the given Date object itself, as the constructor does, so reusing that object for
     * another value changes this field too.
     */
    public void setHc_end_time(Date hc_end_time) {
        this.hc_end_time = hc_end_time;
    }

    public int getHc_count_say() {
        return hc_count_say;
    }

    public void setHc_count_say(int hc_count_say) {
        this.hc_count_say = hc_count_say;
    }

    /**
     * The average is kept as text, so any numeric comparison or arithmetic needs the caller to
     * parse it first.
     */
    public String getHc_my_avg_score() {
        return hc_my_avg_score;
    }

    public void setHc_my_avg_score(String hc_my_avg_score) {
        this.hc_my_avg_score = hc_my_avg_score;
    }

    public String getHc_cover_img() {
        return hc_cover_img;
    }

    public void setHc_cover_img(String hc_cover_img) {
        this.hc_cover_img = hc_cover_img;
    }

    /**
     * Course-wide average, held as a String like the student's own average from
     * getHc_my_avg_score.
     */
    public String getHc_course_avg_score() {
        return hc_course_avg_score;
    }

    public void setHc_course_avg_score(String hc_course_avg_score) {
        this.hc_course_avg_score = hc_course_avg_score;
    }


}
