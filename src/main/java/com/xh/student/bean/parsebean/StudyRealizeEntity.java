/*
 * Data holder for one saved reflection, built either with all three values or empty and then
 * filled by setters.
 */
package com.xh.student.bean.parsebean;

/**
 * 学习感受：本地保存的一条已发送的学习感受（日期和内容）
 */
public class StudyRealizeEntity {

    /**
     * Boxed Long, so id may be null, unlike a primitive long.
     */
    private Long id;
    private String time;
    private String content;

    public StudyRealizeEntity(Long id, String time, String content) {
        this.id = id;
        this.time = time;
        this.content = content;
    }

    public StudyRealizeEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
