/*
 * Presenter contract for answering and proofreading homework questions one topic at a time.
 * Answers and proofreads are saved per QTQuestion, and finishing has separate check and confirm
 * steps before the jump to scores.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IDoHwContentPresenter extends IBasePresenter {

  /**
   * 所有题的总分
   */
  float allCorrectScore();

  void checkDoFinish();

  void confirmDoFinish();

  int getCurProblemIndex();

  int getCurrentState();

  /**
   * The int type chooses which kind of topic to look for, since the name covers both unfinished
   * and unproofread topics.
   */
  void getFirstUnFinishOrUnProofreadTopic(int type);

  /**
   * 当前课程类型，
   * QBaseInputQuestion.QUESTION_INPUT_FORM,
   * QBaseInputQuestion.QUESTION_INPUT_RECORD
   */
  int getInputType();

  boolean getIntentParam(Intent intent);

  boolean getIsOutHomeWork();

  void getLastTopic();

  void getNextTopic();

  int getQuestionTypes();

  void getTopic();

  void jumpToScoreActivity();

  void onJumpAskClick();

  /**
   * 开始批阅
   */
  void proofread();

  void returnSeeTopic();

  void saveProofread(QTQuestion question);

  void saveStuAnswer(QTQuestion question);

  void submitProofread();
}
