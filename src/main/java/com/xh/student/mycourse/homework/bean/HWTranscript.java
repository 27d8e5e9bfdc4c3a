/*
 * Aggregates one homework transcript: an HWTranscriptScore, an int evaluation, an HWFeedBackBean,
 * an HWTranscriptSummarize and two relisten counters. Most setters return this for chaining, while
 * the two relisten setters and setoSummarize return void.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class HWTranscript implements Serializable {
    private static final long serialVersionUID = -5848483215285045714L;

    private HWTranscriptScore oScoreData;

    private int iWorkEvaluate;
    private HWFeedBackBean oFeedback;
    private HWTranscriptSummarize oSummarize;
    private int iAlreadyRelistenNum;
    private int iRemainRelistenNum;

    /**
     * Null until set, like the other object fields, so readers must check it before descending
     * into the score.
     */
    public HWTranscriptScore getoScoreData() {
        return oScoreData;
    }

    public HWTranscript setoScoreData(HWTranscriptScore oScoreData) {
        this.oScoreData = oScoreData;
        return this;
    }

    public int getiWorkEvaluate() {
        return iWorkEvaluate;
    }

    public HWTranscript setiWorkEvaluate(int iWorkEvaluate) {
        this.iWorkEvaluate = iWorkEvaluate;
        return this;
    }

    /**
     * 作业反馈
     */
    public HWFeedBackBean getoFeedback() {
        return oFeedback;
    }

    public HWTranscript setoFeedback(HWFeedBackBean oFeedback) {
        this.oFeedback = oFeedback;
        return this;
    }

    /**
     * 小结
     */
    public HWTranscriptSummarize getSummarize() {
        return oSummarize;
    }

    /**
     * This setter and setoSummarize write the same oSummarize field, so each accessor pair sees
     * the other's writes; only this setter can be chained.
     */
    public HWTranscript setSummarize(HWTranscriptSummarize summarize) {
        this.oSummarize = summarize;
        return this;
    }

    /**
     * Both relisten counters default to 0 and are set independently; nothing here keeps them in
     * any relation to each other.
     */
    public int getiAlreadyRelistenNum() {
        return iAlreadyRelistenNum;
    }

    public void setiAlreadyRelistenNum(int iAlreadyRelistenNum) {
        this.iAlreadyRelistenNum = iAlreadyRelistenNum;
    }

    public int getiRemainRelistenNum() {
        return iRemainRelistenNum;
    }

    public void setiRemainRelistenNum(int iRemainRelistenNum) {
        this.iRemainRelistenNum = iRemainRelistenNum;
    }

	public HWTranscriptSummarize getoSummarize() {
		return oSummarize;
	}

	public void setoSummarize(HWTranscriptSummarize oSummarize) {
		this.oSummarize = oSummarize;
	}
    
    
}
