/*
 * Plain holder of an assist answer's option number, topic number, the autoSec and astrictSec
 * strings, and an array of answers. getAnswerString joins the answers into one comma-separated
 * string.
 */
package com.xh.student.bean.parsebean;

public class WrongTopicAssistAnswer {

	private String optionNum;
	private String topicNo;
	private String autoSec;
	private String astrictSec;
	private String[] answers;

	public String getOptionNum() {
		return optionNum;
	}

	public void setOptionNum(String optionNum) {
		this.optionNum = optionNum;
	}

	public String[] getAnswers() {
		return answers;
	}

	public void setAnswers(String[] answers) {
		this.answers = answers;
	}

	public String getTopicNo() {
		return topicNo;
	}

	public void setTopicNo(String topicNo) {
		this.topicNo = topicNo;
	}

	public String getAutoSec() {
		return autoSec;
	}

	public void setAutoSec(String autoSec) {
		this.autoSec = autoSec;
	}

	public String getAstrictSec() {
		return astrictSec;
	}

	public void setAstrictSec(String astrictSec) {
		this.astrictSec = astrictSec;
	}

	/**
	 * Joins with commas and no spaces, so {"A","C"} gives "A,C". A null array gives "", and a null
	 * element shows up as "null".
	 */
	public String getAnswerString() {
		if (answers == null) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < answers.length; i++) {
				if (i != 0) {
					builder.append(",");
				}
				builder.append(answers[i]);
			}
			return builder.toString();
		}
	}
}
