/*
 * Holds one score entry: the score as text, an explanation and a creation time. It has a full
 * constructor, an empty constructor and plain accessors, and nothing validates or converts the
 * values.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.Date;

public class ScoreDetailEntity implements Serializable {

    private static final long serialVersionUID = -2035320467670821358L;

    /**
     * Boxed Long, so it stays null when the empty constructor is used.
     */
    private Long id;
    /**
     * 分数
     */
    private String sd_score;
    /**
     * 解释
     */
    private String sd_explain;
    /**
     * 时间
     */
    private Date sd_create_time;

    /**
     * Assigns in declaration order. The score stays text, so "85" and "85.5" are both stored
     * exactly as passed.
     */
    public ScoreDetailEntity(Long id, String sd_score, String sd_explain, Date sd_create_time) {
        this.id = id;
        this.sd_score = sd_score;
        this.sd_explain = sd_explain;
        this.sd_create_time = sd_create_time;
    }

    public ScoreDetailEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSd_score() {
        return this.sd_score;
    }

    public void setSd_score(String sd_score) {
        this.sd_score = sd_score;
    }

    public String getSd_explain() {
        return this.sd_explain;
    }

    public void setSd_explain(String sd_explain) {
        this.sd_explain = sd_explain;
    }

    public Date getSd_create_time() {
        return this.sd_create_time;
    }

    public void setSd_create_time(Date sd_create_time) {
        this.sd_create_time = sd_create_time;
    }

}
