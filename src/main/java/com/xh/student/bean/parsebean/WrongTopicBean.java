/*
 * Builds one wrong-topic list item around a ZuotiProblem, taken from a ProblemEntity or built from
 * a TLastTopicEntity or a WrongTopicEntity. Each constructor also copies the explain file and
 * hearing file paths. The two record-based constructors fill a new ZuotiProblem field by field
 * with the same mapping, parsing the stored input mode text into an int. Most setters return this,
 * so calls can be chained.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;

import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.bean.ZuotiProblem;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.List;

public class WrongTopicBean {
	/**
	 * The values 0 and 1 for main and sub kinds; the class itself keeps its kind in isSubProblem
	 * and type and does not read these constants.
	 */
	public static final int TYPE_MAIN = 0;
	public static final int TYPE_SUB = 1;
	private int sayId;
	/**
	 * Defaults to false, so every constructor yields a main problem until setSubProblem(true) is
	 * called.
	 */
	private boolean isSubProblem = false;
	// 拓展类型
	private int type;
	// 题目的ID、题目内容、类型
	private ZuotiProblem problem;
	// 错题添加来源标记
	private int addWrongFlag;
	// 题目在错题列表中显示的番号
	private int no;
	private String hearingPath;
	private String explainFilePath;
	private String choiceReply;
	private String choiceAnswer;

	// 是否做对，true:对，false:错
	private boolean isRight;
	// 若是主题目：choiceReply和choiceAnswer有值
	// 若是子题目：answerDatas有值
	private List<WrongTopicAnswerData> answerDatas;

	// 当前需要显示的问题实体类
	ProblemEntity curProblemEntity;

	public WrongTopicBean() {
		super();
	}

	/**
	 * Takes the ZuotiProblem from the entity as it is and reads both file paths from its nested
	 * problem entity; sayId stays 0 here.
	 */
	public WrongTopicBean(ProblemEntity problemEntity) {
		super();
		this.problem = problemEntity.getZuotiProblem();
		this.hearingPath = problemEntity.getProblemEntity().getHwHearingFile();
		this.explainFilePath = problemEntity.getProblemEntity()
				.getHwExplainFile();
	}

	/**
	 * sayId comes from the record, and the other record fields are copied onto a newly created
	 * ZuotiProblem.
	 */
	public WrongTopicBean(TLastTopicEntity lastTopicEntity) {
		super();
		this.sayId = lastTopicEntity.getLt_say_id();
		problem = new ZuotiProblem();
		this.problem.setHoId(lastTopicEntity.getLt_work_id());
		this.problem.setContent(lastTopicEntity.getLt_work_content());
		this.problem.setType(lastTopicEntity.getLt_work_type());
		this.problem.setAnswerImage(lastTopicEntity.getLt_work_pic_file_url());
		this.problem
				.setHoParentId(lastTopicEntity.getLt_parent_id());
		this.problem.setTopicComment(lastTopicEntity.getLt_stem_correct());
		String InputMode = lastTopicEntity.getLt_inputMode();
		// An empty or null value leaves the problem's input mode at its default. Otherwise
		// Integer.parseInt runs on the trimmed text, so " 2 " gives 2 but "2a" throws
		// NumberFormatException.
		if (!TextUtils.isEmpty(InputMode)) {
			int mode = Integer.parseInt(InputMode.trim());
			this.problem.setZyInputMode(mode);
		}
		this.explainFilePath = lastTopicEntity.getLt_explain_file_url();
		this.hearingPath = lastTopicEntity.getLt_hearing_file_url();	
	}
	
	
	/**
	 * Uses the same mapping as the TLastTopicEntity constructor, read from the wt_ fields; when
	 * you add a field to one constructor, add it to the other.
	 */
	public WrongTopicBean(WrongTopicEntity wrongTopicEntity) {
		super();
		this.sayId = wrongTopicEntity.getWt_say_id();
		problem = new ZuotiProblem();
		this.problem.setHoId(wrongTopicEntity.getWt_work_id());
		this.problem.setContent(wrongTopicEntity.getWt_work_content());
		this.problem.setType(wrongTopicEntity.getWt_work_type());
		this.problem.setAnswerImage(wrongTopicEntity.getWt_work_pic_file_url());
		this.problem
				.setHoParentId(wrongTopicEntity.getWt_parent_id());
		this.problem.setTopicComment(wrongTopicEntity.getWt_stem_correct());
		String InputMode = wrongTopicEntity.getWt_inputMode();
		if (!TextUtils.isEmpty(InputMode)) {
			int mode = Integer.parseInt(InputMode.trim());
			this.problem.setZyInputMode(mode);
		}
		this.explainFilePath = wrongTopicEntity.getWt_explain_file_url();
		this.hearingPath = wrongTopicEntity.getWt_hearing_file_url();
	}

	public boolean isSubProblem() {
		return isSubProblem;
	}

	public void setSubProblem(boolean isSubProblem) {
		this.isSubProblem = isSubProblem;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public int getAddWrongFlag() {
		return addWrongFlag;
	}

	public void setAddWrongFlag(int addWrongFlag) {
		this.addWrongFlag = addWrongFlag;
	}

	public ProblemEntity getCurProblemEntity() {
		return curProblemEntity;
	}

	public void setCurProblemEntity(ProblemEntity curProblemEntity) {
		this.curProblemEntity = curProblemEntity;
	}

	public int getType() {
		return type;
	}

	/**
	 * Returns this so setters can be chained, for example new
	 * WrongTopicBean().setSayId(3).setNo(1).
	 */
	public WrongTopicBean setType(int type) {
		this.type = type;
		return this;
	}

	public int getNo() {
		return no;
	}

	public WrongTopicBean setNo(int no) {
		this.no = no;
		return this;
	}

	public ZuotiProblem getProblem() {
		return problem;
	}

	public WrongTopicBean setProblem(ZuotiProblem problem) {
		this.problem = problem;
		return this;
	}

	public int getSayId() {
		return sayId;
	}

	public WrongTopicBean setSayId(int sayId) {
		this.sayId = sayId;
		return this;
	}

	public String getHearingPath() {
		return hearingPath;
	}

	public WrongTopicBean setHearingPath(String hearingPath) {
		this.hearingPath = hearingPath;
		return this;
	}

	public String getChoiceReply() {
		return choiceReply;
	}

	public WrongTopicBean setChoiceReply(String choiceReply) {
		this.choiceReply = choiceReply;
		return this;
	}

	public String getChoiceAnswer() {
		return choiceAnswer;
	}

	public WrongTopicBean setChoiceAnswer(String choiceAnswer) {
		this.choiceAnswer = choiceAnswer;
		return this;
	}

	public List<WrongTopicAnswerData> getAnswerDatas() {
		return answerDatas;
	}

	public WrongTopicBean setAnswerDatas(List<WrongTopicAnswerData> answerDatas) {
		this.answerDatas = answerDatas;
		return this;
	}

	public String getExplainFilePath() {
		return explainFilePath;
	}

	public WrongTopicBean setExplainFilePath(String explainFilePath) {
		this.explainFilePath = explainFilePath;
		return this;
	}

}
