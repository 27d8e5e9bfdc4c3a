/*
 * Plain holder for one course entry under a history course, linked to it through hci_hc_id, with
 * course name, cover image, grade and subject names, lessons taken and an introduction. Fields are
 * set through the full constructor, or through the no-argument constructor plus setters. Unlike
 * HistoryCourseEntity, it does not implement Serializable.
 */
package com.xh.student.bean.parsebean;

/**
 * 类描述：历史课程详情表
 */
public class HistoryCourseItemEntity {

    /**
     * 主键ID
     **/
    private Long id;
    /**
     * 历史课程主表历史课程ID
     **/
    private int hci_hc_id;
    /**
     * 课程id
     **/
    private int hci_co_id;
    /**
     * 课程名称
     **/
    private String hci_co_name;
    /**
     * 封面图片
     **/
    private String hci_cover_img;
    /**
     * 年级名称
     **/
    private String hci_grade_name;
    /**
     * 學科名称
     **/
    private String hci_subject_name;
    /**
     * 该课程已上课节数
     **/
    private int hci_learn_number;
    /**
     * 课程内容
     **/
    private String hci_co_intro;


    /**
     * Stores the nine arguments in field order with no checks. hci_hc_id and hci_co_id are
     * adjacent ints, so swapping them still compiles but mixes up the links.
     */
    public HistoryCourseItemEntity(Long id, int hci_hc_id, int hci_co_id,
                                   String hci_co_name, String hci_cover_img,
                                   String hci_grade_name, String hci_subject_name,
                                   int hci_learn_number, String hci_co_intro) {
        super();
        this.id = id;
        this.hci_hc_id = hci_hc_id;
        this.hci_co_id = hci_co_id;
        this.hci_co_name = hci_co_name;
        this.hci_cover_img = hci_cover_img;
        this.hci_grade_name = hci_grade_name;
        this.hci_subject_name = hci_subject_name;
        this.hci_learn_number = hci_learn_number;
        this.hci_co_intro = hci_co_intro;
    }

    /**
     * Leaves id and the strings null and the three ints at 0.
     */
    public HistoryCourseItemEntity() {
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Parent history-course id as an int; HistoryCourseEntity keeps its id as a Long, so matching
     * the two involves unboxing that Long.
     */
    public int getHci_hc_id() {
        return hci_hc_id;
    }

    public void setHci_hc_id(int hci_hc_id) {
        this.hci_hc_id = hci_hc_id;
    }

    public int getHci_co_id() {
        return hci_co_id;
    }

    public void setHci_co_id(int hci_co_id) {
        this.hci_co_id = hci_co_id;
    }

    public String getHci_co_name() {
        return hci_co_name;
    }

    public void setHci_co_name(String hci_co_name) {
        this.hci_co_name = hci_co_name;
    }

    public String getHci_cover_img() {
        return hci_cover_img;
    }

    public void setHci_cover_img(String hci_cover_img) {
        this.hci_cover_img = hci_cover_img;
    }

    public String getHci_grade_name() {
        return hci_grade_name;
    }

    public void setHci_grade_name(String hci_grade_name) {
        this.hci_grade_name = hci_grade_name;
    }

    public String getHci_subject_name() {
        return hci_subject_name;
    }

    public void setHci_subject_name(String hci_subject_name) {
        this.hci_subject_name = hci_subject_name;
    }

    /**
     * Count of lessons already taken for this course; it stays 0 until set.
     */
    public int getHci_learn_number() {
        return hci_learn_number;
    }

    public void setHci_learn_number(int hci_learn_number) {
        this.hci_learn_number = hci_learn_number;
    }

    public String getHci_co_intro() {
        return hci_co_intro;
    }

    public void setHci_co_intro(String hci_co_intro) {
        this.hci_co_intro = hci_co_intro;
    }


}
