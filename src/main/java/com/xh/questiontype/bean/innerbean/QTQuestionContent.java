/*
 * Holds the per-question interaction state: the selected option, proofread display and countdown
 * flags, the countdown length and index, a finished flag, and a fill-in-the-blank choice index.
 * The constructor is private, so getDefault is the only way to create an instance, and it sets the
 * countdown time to 10. Every setter returns this, so calls can be chained onto getDefault().
 */
package com.xh.questiontype.bean.innerbean;

import java.io.Serializable;

/**
 * 一些做题的情况
 */
public class QTQuestionContent implements Serializable {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = -3636440494119289496L;

    /**
     * Private, so callers cannot skip the countdown default that getDefault sets.
     */
    private QTQuestionContent() {
    }

    /**
     * Returns a new instance on each call, not a shared one. The countdown time is 10 and the
     * other fields keep their declared defaults: both choice indexes -1, the flags false, and the
     * countdown index 0.
     */
    public static QTQuestionContent getDefault() {
        QTQuestionContent mQtQuestionContent = new QTQuestionContent();
        mQtQuestionContent.setShowCountDownTime(10);
        return mQtQuestionContent;
    }

    /**
     * 被选择的选项
     */
    private int subjectChoiceIndex = -1;

    /**
     * 展示校准的答案
     */
    private boolean showProofreadAnswer;

    /**
     * 展示校准的倒数计时
     */
    private boolean showProofreadCountDown;

    /**
     * 定义定时的时间
     */
    private int showCountDownTime;

    /**
     * 定时的序号
     */
    private int showCountDownIndex;

    /**
     * 是否完成
     */
    private boolean isShowFinishAnswer = false;

    /**
     * 填空题点击的切换
     */
    private int completionObjChoiceIndex = -1;

    public int getSubjectChoiceIndex() {
        return subjectChoiceIndex;
    }

    public QTQuestionContent setSubjectChoiceIndex(int subjectChoiceIndex) {
        this.subjectChoiceIndex = subjectChoiceIndex;

        return this;
    }

    public boolean isShowProofreadAnswer() {
        return showProofreadAnswer;
    }

    public QTQuestionContent setShowProofreadAnswer(boolean showProofreadAnswer) {
        this.showProofreadAnswer = showProofreadAnswer;
        return this;
    }

    public int getShowCountDownIndex() {
        return showCountDownIndex;
    }

    public QTQuestionContent setShowCountDownIndex(int showCountDownIndex) {
        this.showCountDownIndex = showCountDownIndex;
        return this;
    }

    public boolean isShowProofreadCountDown() {
        return showProofreadCountDown;
    }

    public QTQuestionContent setShowProofreadCountDown(boolean showProofreadCountDown) {
        this.showProofreadCountDown = showProofreadCountDown;
        return this;
    }

    public int getShowCountDownTime() {
        return showCountDownTime;
    }

    /**
     * Overrides the 10 set by getDefault; the value is not range-checked.
     */
    public QTQuestionContent setShowCountDownTime(int showCountDownTime) {
        this.showCountDownTime = showCountDownTime;
        return this;
    }

    public boolean isShowFinishAnswer() {
        return isShowFinishAnswer;
    }

    public QTQuestionContent setShowFinishAnswer(boolean showFinishAnswer) {
        isShowFinishAnswer = showFinishAnswer;
        return this;
    }

    public int getCompletionObjChoiceIndex() {
        return completionObjChoiceIndex;
    }

    public QTQuestionContent setCompletionObjChoiceIndex(int completionObjChoiceIndex) {
        this.completionObjChoiceIndex = completionObjChoiceIndex;

        return this;
    }
}
