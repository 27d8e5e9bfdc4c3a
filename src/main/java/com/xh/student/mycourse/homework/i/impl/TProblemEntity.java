/*
 * Holds one homework problem row and turns part of it into ContentValues for the Problem table.
 * getContentValues writes fourteen columns, each named by a static constant. The other twelve
 * fields live only on the object and never reach the row. The setters return void, so values are
 * set one statement at a time before getContentValues is called.
 */
package com.xh.student.mycourse.homework.i.impl;

import android.content.ContentValues;

import com.xh.student.mycourse.homework.i.IDBEntity;

/**
 * 问题表
 * 
 */
public class TProblemEntity implements IDBEntity {
    // 表名
    public static String TABLE = "Problem";
    // 作业id
    public static String HW_ID = "WorkId";
    // 节点
    public static String HW_NODEID = "NodeId";
    // 是否有子作业 没有则不显示
    public static String HW_SONWORK = "SonWork";
    // 父作业 根据有没有父作业id 做出不同显示
    public static String HW_PARENTID = "ParentId";
    // 输入方式
    public static String HW_INPUTMODEL = "InputMode";
    // 被用来标识小题的答案类型
    public static String HW_KIND = "Kind";
    // 作业类型
    public static String HW_TYPE = "Type";
    // 附加参数
    public static String HW_SUBJOIN = "Subjoin";
    // HW_ANSWERFILE 答案文件
    public static String HW_ANSWERFILE = "AnswerFile";
    // 填空讲解文件
    public static String HW_EXPLAINFILE = "ExplainFile";
    // 听力文件
    public static String HW_HEARINGFILE = "HearingFile";
    // 存放作业图片附件
    public static String HW_WORKPICFILE = "WorkPicFile";
    // 内容
    public static String HW_CONTENT = "Content";
    // 辅助答案
    public static String HW_ASSISTANSWER = "AssistAnswer";
    // 属性
    private int hwId;// 作业id
    private int hwNodeId;// 节点
    private String hwSonWork;// 是否有子作业 没有则不显示
    private int hwParentId;// 父作业 根据有没有父作业id 做出不同显示
    /**
     * Like every field without a column constant, it stays on the object and is not stored by
     * getContentValues.
     */
    private String hwHoTitle;// 作业的题目
    private int hwScore;// 作业的评分
    private int hwType;// 作业的类型
    private int hwLevel;// 备用分层
    private int hwHoNumber;// 题号
    private String hwSubjoin;// 附加参数
    private String hwAnswerFile;// 答案
    private String hwExplainFile;// 填空讲解
    private String hwHearingFile;// 听力文件
    private String hwWorkPicFile;// 作业图片
    private String hwAttachId;// 附件id
    private int hwCheckType;// 标识
    private String hwTagLib;// 知识点标签
    private String hwAssistAnswer;// 辅助答案
    private String hwExplain;// 讲解
    private int hwCreateUid;// 创建者ID
    private String hwExtend;// 扩展
    private String hwContent;// 小题内容
    /**
     * Not written by getContentValues, so its value is lost when the row is stored.
     */
    private int hwOrder;
    private int hwInputMode;// 输入答案的方式
    /**
     * Written under the Kind column.
     */
    private int hwKind;
    private int hwCategory;// 作业的种类

    /**
     * Fields not put here (hwHoTitle, hwScore, hwLevel, hwHoNumber, hwAttachId, hwCheckType,
     * hwTagLib, hwExplain, hwCreateUid, hwExtend, hwOrder and hwCategory) are dropped; storing one
     * needs both a column constant and a put call.
     */
    @Override
    public ContentValues getContentValues() {

	ContentValues contentValues = new ContentValues();
	// hwId goes under the WorkId column, not a column named Id; the ProblemDifficulty table uses
	// the same column name for its work id.
	contentValues.put(HW_ID, hwId);
	contentValues.put(HW_NODEID, hwNodeId);
	// String fields that were never set are null and are stored as null values.
	contentValues.put(HW_SONWORK, hwSonWork);
	contentValues.put(HW_PARENTID, hwParentId);
	// The key constant is HW_INPUTMODEL, but the column it names is InputMode.
	contentValues.put(HW_INPUTMODEL, hwInputMode);
	contentValues.put(HW_KIND, hwKind);
	contentValues.put(HW_TYPE, hwType);
	contentValues.put(HW_SUBJOIN, hwSubjoin);
	// The four file fields go in as the strings given, with no check on their form.
	contentValues.put(HW_ANSWERFILE, hwAnswerFile);
	contentValues.put(HW_EXPLAINFILE, hwExplainFile);
	contentValues.put(HW_HEARINGFILE, hwHearingFile);
	contentValues.put(HW_WORKPICFILE, hwWorkPicFile);
	contentValues.put(HW_ASSISTANSWER, hwAssistAnswer);
	contentValues.put(HW_CONTENT, hwContent);
	return contentValues;
    }

    @Override
    public String getTableName() {
	return TABLE;
    }

    /**
     * Returns the value stored under the WorkId column.
     */
    public int getHwId() {
	return hwId;
    }

    /**
     * Setters here return void, unlike the node entity setters, so they cannot be chained.
     */
    public void setHwId(int hwId) {
	this.hwId = hwId;
    }

    public int getHwNodeId() {
	return hwNodeId;
    }

    public void setHwNodeId(int hwNodeId) {
	this.hwNodeId = hwNodeId;
    }

    public String getHwSonWork() {
	return hwSonWork;
    }

    /**
     * Kept as a String and stored as given under SonWork, null included.
     */
    public void setHwSonWork(String hwSonWork) {
	this.hwSonWork = hwSonWork;
    }

    public int getHwParentId() {
	return hwParentId;
    }

    /**
     * An unset parent id is 0, and 0 is what goes into the ParentId column.
     */
    public void setHwParentId(int hwParentId) {
	this.hwParentId = hwParentId;
    }

    public String getHwHoTitle() {
	return hwHoTitle;
    }

    public void setHwHoTitle(String hwHoTitle) {
	this.hwHoTitle = hwHoTitle;
    }

    public int getHwScore() {
	return hwScore;
    }

    public void setHwScore(int hwScore) {
	this.hwScore = hwScore;
    }

    public int getHwType() {
	return hwType;
    }

    public void setHwType(int hwType) {
	this.hwType = hwType;
    }

    public int getHwLevel() {
	return hwLevel;
    }

    public void setHwLevel(int hwLevel) {
	this.hwLevel = hwLevel;
    }

    public int getHwHoNumber() {
	return hwHoNumber;
    }

    public void setHwHoNumber(int hwHoNumber) {
	this.hwHoNumber = hwHoNumber;
    }

    public String getHwSubjoin() {
	return hwSubjoin;
    }

    public void setHwSubjoin(String hwSubjoin) {
	this.hwSubjoin = hwSubjoin;
    }

    public String getHwAnswerFile() {
	return hwAnswerFile;
    }

    public void setHwAnswerFile(String hwAnswerFile) {
	this.hwAnswerFile = hwAnswerFile;
    }

    public String getHwExplainFile() {
	return hwExplainFile;
    }

    public void setHwExplainFile(String hwExplainFile) {
	this.hwExplainFile = hwExplainFile;
    }

    public String getHwHearingFile() {
	return hwHearingFile;
    }

    public void setHwHearingFile(String hwHearingFile) {
	this.hwHearingFile = hwHearingFile;
    }

    public String getHwWorkPicFile() {
	return hwWorkPicFile;
    }

    public void setHwWorkPicFile(String hwWorkPicFile) {
	this.hwWorkPicFile = hwWorkPicFile;
    }

    public String getHwAttachId() {
	return hwAttachId;
    }

    public void setHwAttachId(String hwAttachId) {
	this.hwAttachId = hwAttachId;
    }

    public int getHwCheckType() {
	return hwCheckType;
    }

    public void setHwCheckType(int hwCheckType) {
	this.hwCheckType = hwCheckType;
    }

    public String getHwTagLib() {
	return hwTagLib;
    }

    public void setHwTagLib(String hwTagLib) {
	this.hwTagLib = hwTagLib;
    }

    public String getHwAssistAnswer() {
	return hwAssistAnswer;
    }

    public void setHwAssistAnswer(String hwAssistAnswer) {
	this.hwAssistAnswer = hwAssistAnswer;
    }

    public String getHwExplain() {
	return hwExplain;
    }

    public void setHwExplain(String hwExplain) {
	this.hwExplain = hwExplain;
    }

    public int getHwCreateUid() {
	return hwCreateUid;
    }

    public void setHwCreateUid(int hwCreateUid) {
	this.hwCreateUid = hwCreateUid;
    }

    public String getHwExtend() {
	return hwExtend;
    }

    public void setHwExtend(String hwExtend) {
	this.hwExtend = hwExtend;
    }

    public String getHwContent() {
	return hwContent;
    }

    public void setHwContent(String hwContent) {
	this.hwContent = hwContent;
    }

    public int getHwOrder() {
	return hwOrder;
    }

    public void setHwOrder(int hwOrder) {
	this.hwOrder = hwOrder;
    }

    /**
     * The matching getter is getInputModel below, not getHwInputMode.
     */
    public void setHwInputMode(int hwInputMode) {
	this.hwInputMode = hwInputMode;
    }

    /**
     * Reads hwInputMode, the value written under the InputMode column.
     */
    public int getInputModel() {
	return this.hwInputMode;
    }

    /**
     * The category exists only on the object; no column carries it.
     */
    public int getHwCategory() {
	return hwCategory;
    }

    public void setHwCategory(int hwCategory) {
	this.hwCategory = hwCategory;
    }

    /**
     * Returns the value stored under the Kind column.
     */
    public int getHwKind() {
	return hwKind;
    }

    public void setHwKind(int hwKind) {
	this.hwKind = hwKind;
    }

}
