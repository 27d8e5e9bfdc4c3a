/*
 * Holds everything shown for one question: the question entity, teacher answers and student
 * records keyed by int in SparseArrays, the current user's writing and correction, per-key
 * statistics, and display flags. It has no logic, so callers fill it through setters and read back
 * the same references through getters. Only statisticsArray starts non-null, as an empty
 * SparseArray, and the other object fields stay null until set, so readers must check them.
 * setStudentAnswerArray returns this so it can be chained, while the other setters return nothing.
 */
package com.xh.questiontype.bean;

import android.util.SparseArray;

import java.io.Serializable;

/**
 * 问题信息
 */
public class QTQuestion implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes; changing it breaks
     * reading older serialized data.
     */
    private static final long serialVersionUID = 3451641844977793763L;

    /**
     * 问题内容
     */
    private QTQuestionEntity mQuestionEntity;

    /**
     * 是否展示标准答案
     */
    private boolean isShowStandardAnswer = false;

    /**
     * 设置展示文本题目题干时，是否隐藏试题解析
     */
    private boolean isHideExplain = false;

    /**
     * 问题ID跟老师答案对应列表
     */
    private SparseArray<QTResultEntity> mResultArray;

    /**
     * 学生做题与做对记录
     */
    private SparseArray<QTStudentAnswerEntity> mStudentAnswerArray;

    /**
     * 记录用户的手写或选择题答案
     */
    private QTResultEntity mTopicWriting;

    /**
     * 记录用户的批改答案
     */
    private QTResultEntity mCorrectWriting;

    /**
     * 所要展示的课堂活动
     */
    private int sceneType;

    /**
     * QTApp端类型： 0：通用 1：iPhone 2:iPad 3:Android
     */
    private int appClientType;

    /**
     * 统计信息
     */
    private SparseArray<QTStatisticsEntity> statisticsArray = new SparseArray<>();

    /**
     * 你选中的选择题章节的序号
     */
    private int selectedIndex;

    /**
     * Scene type defaults to 0 until set; this class does not check its value.
     */
    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public QTQuestionEntity getQuestionEntity() {
        return mQuestionEntity;
    }

    public void setQuestionEntity(QTQuestionEntity questionEntity) {
        this.mQuestionEntity = questionEntity;
    }

    public boolean isShowStandardAnswer() {
        return isShowStandardAnswer;
    }

    public void setShowStandardAnswer(boolean showStandardAnswer) {
        isShowStandardAnswer = showStandardAnswer;
    }

    /**
     * Returns the stored reference itself, or null if setResultArray was never called, so changes
     * made by the caller are visible to every other holder of this question.
     */
    public SparseArray<QTResultEntity> getResultArray() {
        return mResultArray;
    }

    public void setResultArray(SparseArray<QTResultEntity> resultArray) {
        this.mResultArray = resultArray;
    }

    public QTResultEntity getTopicWriting() {
        return mTopicWriting;
    }

    public void setTopicWriting(QTResultEntity topicWriting) {
        this.mTopicWriting = topicWriting;
    }

    public QTResultEntity getCorrectWriting() {
        return mCorrectWriting;
    }

    public void setCorrectWriting(QTResultEntity correctWriting) {
        this.mCorrectWriting = correctWriting;
    }

    public int getAppClientType() {
        return appClientType;
    }

    public void setAppClientType(int appClientType) {
        this.appClientType = appClientType;
    }

    public SparseArray<QTStudentAnswerEntity> getStudentAnswerArray() {
        return mStudentAnswerArray;
    }

    /**
     * Returns this, so a caller can chain this call after building the question.
     */
    public QTQuestion setStudentAnswerArray(SparseArray<QTStudentAnswerEntity> mStudentAnswerSparseArray) {
        this.mStudentAnswerArray = mStudentAnswerSparseArray;
        return this;
    }

    public SparseArray<QTStatisticsEntity> getStatisticsArray() {
        return statisticsArray;
    }

    /**
     * Replaces the empty array created with the object, so passing null makes getStatisticsArray
     * return null from then on.
     */
    public void setStatisticsArray(SparseArray<QTStatisticsEntity> statisticsArray) {
        this.statisticsArray = statisticsArray;
    }

    /**
     * Defaults to 0; nothing here checks the value against the number of choices.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isHideExplain() {
        return isHideExplain;
    }

    public void setHideExplain(boolean hideExplain) {
        isHideExplain = hideExplain;
    }
}
