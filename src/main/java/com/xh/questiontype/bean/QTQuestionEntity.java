/*
 * Carries the data of one question as plain fields: ids, text content and answer content, type,
 * input mode, level, file and image references, and an objective/subjective kind. Instances come
 * from the no-argument constructor plus setters, or from one of two constructors that differ only
 * in whether topicKind and the three photo fields are supplied. No method checks or relates the
 * fields to one another, so the meaning of each int code rests with the callers.
 */
package com.xh.questiontype.bean;

import java.io.Serializable;

/**
 * Each getter returns its field and each setter stores its argument unchanged, without validation.
 */
public class QTQuestionEntity implements Serializable {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 6232389584472257689L;

    private int hoId;

    private int hoParentId;

    private String content;

    private String answerContent;

    private int type;

    private int inputMode;

    private int adId;

    private int trId;

    private String courseWareFile;

    private int level;

    private String answerImage;

    /**
     * Starts at 1, so any instance that never sets it, including one built with the shorter
     * constructor, counts as subjective.
     */
    private int topicKind = 1;// 0:客观题 1：主观题

    private String stemPhoto;

    private String answerPhoto;

    private String detailPhoto;

    /**
     * Leaves the ints at 0 and the strings null, except topicKind, which stays 1.
     */
    public QTQuestionEntity() {

    }

    /**
     * Copies the eleven arguments in order: daoContent goes into answerContent and zyInputMode
     * into inputMode. topicKind keeps its default of 1, and stemPhoto, answerPhoto and detailPhoto
     * stay null.
     */
    public QTQuestionEntity(int ho_id, int ho_parent_id, String content,
                            String daoContent, int type, int zyInputMode, int ad_id,
                            int tr_id, String course_ware_file, int level,
                            String answerImage) {
        this.hoId = ho_id;
        this.hoParentId = ho_parent_id;
        this.content = content;
        this.answerContent = daoContent;
        this.type = type;
        this.inputMode = zyInputMode;
        this.adId = ad_id;
        this.trId = tr_id;
        this.courseWareFile = course_ware_file;
        this.level = level;
        this.answerImage = answerImage;
    }

    /**
     * Sets the same eleven fields as the shorter constructor and then also sets topicKind and the
     * three photo strings. Passing 0 as topicKind marks the question as objective.
     */
    public QTQuestionEntity(int ho_id, int ho_parent_id, String content,
                            String daoContent, int type, int zyInputMode, int ad_id,
                            int tr_id, String course_ware_file, int level,
                            String answerImage, int topicKind, String stemPhoto, String answerPhoto, String detailPhoto) {
        this.hoId = ho_id;
        this.hoParentId = ho_parent_id;
        this.content = content;
        this.answerContent = daoContent;
        this.type = type;
        this.inputMode = zyInputMode;
        this.adId = ad_id;
        this.trId = tr_id;
        this.courseWareFile = course_ware_file;
        this.level = level;
        this.answerImage = answerImage;
        this.topicKind = topicKind;
        this.stemPhoto = stemPhoto;
        this.answerPhoto = answerPhoto;
        this.detailPhoto = detailPhoto;
    }

    public int getHoId() {
        return hoId;
    }

    public void setHoId(int ho_id) {
        this.hoId = ho_id;
    }

    public int getHoParentId() {
        return hoParentId;
    }

    public void setHoParentId(int ho_parent_id) {
        this.hoParentId = ho_parent_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int ad_id) {
        this.adId = ad_id;
    }

    public int getTrId() {
        return trId;
    }

    public void setTrId(int tr_id) {
        this.trId = tr_id;
    }

    public String getCourseWareFile() {
        return courseWareFile;
    }

    public void setCourseWareFile(String course_ware_file) {
        this.courseWareFile = course_ware_file;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getInputMode() {
        return inputMode;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public int getTopicKind() {
        return topicKind;
    }

    public void setTopicKind(int topicKind) {
        this.topicKind = topicKind;
    }

    public String getStemPhoto() {
        return stemPhoto;
    }

    public void setStemPhoto(String stemPhoto) {
        this.stemPhoto = stemPhoto;
    }

    public String getAnswerPhoto() {
        return answerPhoto;
    }

    public void setAnswerPhoto(String answerPhoto) {
        this.answerPhoto = answerPhoto;
    }

    public String getDetailPhoto() {
        return detailPhoto;
    }

    public void setDetailPhoto(String detailPhoto) {
        this.detailPhoto = detailPhoto;
    }
}
