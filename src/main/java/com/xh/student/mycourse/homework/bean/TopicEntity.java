/*
 * Serializable data for one question: ids, content, dao content, type, zydatype, input mode, adId,
 * trId, courseware file name, level and answer image name, each with a plain getter and setter.
 * ZuotiProblem extends this class, and ProblemEntity fills these inherited fields from a
 * TProblemEntity through the setters.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

/**
 * 题目实体
 */
public class TopicEntity implements Serializable {
	/**
	 * Leaves every field at its default except zydatype, which its initializer sets to 1.
	 */
	public TopicEntity() {
		
	}

	/**
	 * Parameters follow field declaration order. Nine are int and three are String, so a swapped
	 * pair of adjacent ints still compiles and must be checked by hand. Any zydatype passed here,
	 * including 0, replaces the initializer's 1.
	 */
	public TopicEntity(int hoId, int hoParentId, String content,
			String daoContent, int type, int zydatype, int zyInputMode, int adId,
			int trId, String courseWareFile, int level, String answerImage) {
		super();
		this.hoId = hoId;
		this.hoParentId = hoParentId;
		this.content = content;
		this.daoContent = daoContent;
		this.type = type;
		this.zydatype = zydatype;
		this.zyInputMode = zyInputMode;
		this.adId = adId;
		this.trId = trId;
		this.courseWareFile = courseWareFile;
		this.level = level;
		this.answerImage =answerImage;
	}
	
	private int hoId;
	/**
	 * Left at 0 for a top-level problem, since ProblemEntity copies a parent id there only when
	 * the source parent id is non-zero.
	 */
	private int hoParentId;
	private String content;     //题目内容
	private String daoContent;  //语音播报
	private int type;     // 0:选择题  1:填空题 2:解答题 3:复合题
	private int zydatype = 1;       //1 主题 2辅导
	private int zyInputMode;       //0 手绘 1 手输
	private int adId ;
	private int trId ;
	private String courseWareFile;
	private int level;
	private String answerImage;
	
	public int getHoId() {
		return hoId;
	}
	public void setHoId(int hoId) {
		this.hoId = hoId;
	}
	public int getHoParentId() {
		return hoParentId;
	}
	public void setHoParentId(int hoParentId) {
		this.hoParentId = hoParentId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDaoContent() {
		return daoContent;
	}
	public void setDaoContent(String daoContent) {
		this.daoContent = daoContent;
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
	public int getZydatype() {
		return zydatype;
	}

	public void setZydatype(int zydatype) {
		this.zydatype = zydatype;
	}
	
	public int getZyInputMode() {
		return zyInputMode;
	}
	public void setZyInputMode(int zyInputMode) {
		this.zyInputMode = zyInputMode;
	}

	/** 答案图片附件名称*/
	public String getAnswerImage() {
		return answerImage;
	}

	public void setAnswerImage(String answerImage) {
		this.answerImage = answerImage;
	}
}
