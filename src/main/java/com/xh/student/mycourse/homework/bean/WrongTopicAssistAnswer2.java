/*
 * Gson target for an assist-answer JSON object. Gson matches JSON keys to field names, so the keys
 * must be spelled OptionNum, Answers, TopicNo, AutoSec and AstrictSec with capitals. Setters
 * return this for chaining.
 */
package com.xh.student.mycourse.homework.bean;

public class WrongTopicAssistAnswer2 {
	private String OptionNum;
	public String getOptionNum() {
		return OptionNum;
	}

	public WrongTopicAssistAnswer2 setOptionNum(String optionNum) {
		OptionNum = optionNum;
		return this;
	}

	public String[] getAnswers() {
		return Answers;
	}

	public WrongTopicAssistAnswer2 setAnswers(String[] answers) {
		Answers = answers;
		return this;
	}

	public String getTopicNo() {
		return TopicNo;
	}

	public WrongTopicAssistAnswer2 setTopicNo(String topicNo) {
		TopicNo = topicNo;
		return this;
	}

	public String getAutoSec() {
		return AutoSec;
	}

	public WrongTopicAssistAnswer2 setAutoSec(String autoSec) {
		AutoSec = autoSec;
		return this;
	}

	public String getAstrictSec() {
		return AstrictSec;
	}

	public WrongTopicAssistAnswer2 setAstrictSec(String astrictSec) {
		AstrictSec = astrictSec;
		return this;
	}

	private String[] Answers;
	private String TopicNo;
	/** 预设时间 */
	private String AutoSec;
	/** 限制时间 */
	private String AstrictSec;
	
	/**
	 * Joins Answers with commas and no spaces. A null array gives "", an empty array also gives
	 * "", and ["A","B","C"] gives "A,B,C"; a null element is appended as the text null.
	 */
	public String getAnswerString() {
		String ret;
		if (Answers == null) {
			ret = "";
		} else {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < Answers.length; i++) {
				if (i != 0) {
					builder.append(",");
				}
				builder.append(Answers[i]);
			}
			ret = builder.toString();
		}
		
		return ret;
	}
	
}
