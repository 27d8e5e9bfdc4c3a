/*
 * Holds one answer record: the question label and standard answer, the student's reply, the
 * teacher's writing, a byte result code, the input mode, and a flag for changed strokes. Three
 * setters (setStuReply, setResult and setInputMode) return this so they can be chained, and the
 * rest return nothing.
 */
package com.xh.questiontype.bean;

import java.io.Serializable;

/**
 * 回执实体类
 */
public class QTResultEntity implements Serializable {

    private static final long serialVersionUID = 5413417899984208445L;

    /**
     * 试题编号
     */
    private String questionLabel;

    /**
     * 试题题干答案
     */
    private String questionAnswer;

    /**
     * 学生答案
     */
    private String stuReply;

    /**
     * 老师答案
     */
    private String teacherWriting;

    /**
     * 是否正确：0：空白 1:错误 2:正确
     */
    private byte result;

    /**
     * 输入方式
     */
    private int inputMode;

    /**
     * Defaults to false, and only setStrokeChanged changes it.
     */
    private boolean isStrokeChanged;

    /**
     * Sets only questionAnswer; every other field keeps its default (null, 0 or false).
     */
    public QTResultEntity(String answer) {
        this.questionAnswer = answer;
    }

    public QTResultEntity() {

    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getStuReply() {
        return stuReply;
    }

    public QTResultEntity setStuReply(String stuReply) {
        this.stuReply = stuReply;

        return this;
    }

    public String getTeacherWriting() {
        return teacherWriting;
    }

    public void setTeacherWriting(String teacherWriting) {
        this.teacherWriting = teacherWriting;
    }

    public byte getResult() {
        return result;
    }

    /**
     * The byte is stored as given; values outside 0, 1 and 2 are not rejected.
     */
    public QTResultEntity setResult(byte result) {
        this.result = result;

        return this;
    }

    public int getInputMode() {
        return inputMode;
    }

    public QTResultEntity setInputMode(int inputMode) {
        this.inputMode = inputMode;

        return this;
    }

    public String getQuestionLabel() {
        return questionLabel;
    }

    public void setQuestionLabel(String questionLabel) {
        this.questionLabel = questionLabel;
    }

    public boolean isStrokeChanged() {
        return isStrokeChanged;
    }

    public void setStrokeChanged(boolean strokeChanged) {
        isStrokeChanged = strokeChanged;
    }
}
