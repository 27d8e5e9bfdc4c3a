/*
 * Holds the answer counts for one statistics entry, usually one value in QTQuestion's
 * statisticsArray. Every setter returns this, so the counts can be set in one chained expression.
 * The counts are stored separately and never checked against each other; for example, total 10
 * with right 7 and wrong 5 is accepted as it is.
 */
package com.xh.questiontype.bean;

import java.io.Serializable;

/**
 * 答案的具体统计
 */
public class QTStatisticsEntity implements Serializable {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 4160856702677267057L;

    /**
     * 回答数目
     */
    private int totalAnswerCount;

    /**
     * 正确答案数目
     */
    private int rightAnswerCount;

    /**
     * 错误答案数目
     */
    private int wrongAnswerCount;

    /**
     * 帮助数目,只针对对话题
     */
    private int helpCount;

    /**
     * 校准数目
     */
    private int correctCount;

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    /**
     * Stores the value as given, with no check for negatives or for being smaller than the right
     * and wrong counts.
     */
    public QTStatisticsEntity setTotalAnswerCount(int totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;

        return this;
    }

    public int getRightAnswerCount() {
        return rightAnswerCount;
    }

    public QTStatisticsEntity setRightAnswerCount(int rightAnswerCount) {
        this.rightAnswerCount = rightAnswerCount;

        return this;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public QTStatisticsEntity setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;

        return this;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public QTStatisticsEntity setHelpCount(int helpCount) {
        this.helpCount = helpCount;

        return this;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public QTStatisticsEntity setCorrectCount(int correctCount) {
        this.correctCount = correctCount;

        return this;
    }
}
