/*
 * Describes a summary by a String URL, an int duration and an int status, with chaining setters;
 * the fields stay null or 0 until set.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class HWTranscriptSummarize implements Serializable {
	private static final long serialVersionUID = -2928060597203294741L;
	private String sSummarizeUrl;
	private int sSummarizeDuration;
	private int summarizeStatus;

	public String getsSummarizeUrl() {
		return sSummarizeUrl;
	}

	public HWTranscriptSummarize setsSummarizeUrl(String sSummarizeUrl) {
		this.sSummarizeUrl = sSummarizeUrl;
		return this;
	}

	/**
	 * Despite the s prefix, this accessor pair handles an int, not a String.
	 */
	public int getsSummarizeDuration() {
		return sSummarizeDuration;
	}

	public HWTranscriptSummarize setsSummarizeDuration(int sSummarizeDuration) {
		this.sSummarizeDuration = sSummarizeDuration;
		return this;
	}

	public int getSummarizeStatus() {
		return summarizeStatus;
	}

	public HWTranscriptSummarize setSummarizeStatus(int summarizeStatus) {
		this.summarizeStatus = summarizeStatus;
		return this;
	}

}
