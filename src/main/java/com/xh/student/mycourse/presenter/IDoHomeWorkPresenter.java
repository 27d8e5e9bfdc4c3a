/*
 * Presenter contract for the homework session screen, holding the state the view reads: current
 * section, status, sign type, level, dates and key data. Reads go through getters, and changes go
 * through matching save and set methods. Entry into in-work and out-work homework arrives as event
 * objects. The listen-again, key-entry and rest phases each have their own flags and checks.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.xh.student.bean.parsebean.OListenKeyBean;
import com.xh.student.mycourse.homework.bean.CourseProgressBean;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.NodeEntity;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.ListenAgainType;
import com.xh.student.mycourse.homework.enumeration.SignType;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkEvent;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.Date;
import java.util.List;

public interface IDoHomeWorkPresenter extends IBasePresenter {
  void addListenAgainNum();

  boolean checkListenAgainCanEnd();

  void clearPageData();

  void doInHomeWork(DoHomeWorkInWorkEvent event);

  void doOutHomeWork(DoHomeWorkOutWorkEvent event);

  /**
   * Key data comes in several shapes: generateKeyWork returns int[] and getKeyCode returns
   * String[]. getKeyWorkString and setKeyCode use String[][], and turnStringToArray turns a single
   * String into that same two-level form.
   */
  int[] generateKeyWork();

  int getCloseKey();

  int getCourseId();

  CourseProgressBean getCourseProgressBean(boolean isSocket);

  int getCurSection();

  int getCurStateForNet();

  DoHwSection getCurrentSection();

  DoHomeWorkStatus getDoHwStatus();

  HWTranscript getHWTranscript();

  HWorkBean getHWorkBean();

  List<DoHwSection> getHwSections();

  int getINodeNo();

  /**
   * The five getIsDo flags (InWork, Listening, OutWork, Rest, Signing) each pair with a setIsDo
   * method below, so the view reads and writes each phase flag through the presenter.
   */
  boolean getIsDoInWork();

  boolean getIsDoListening();

  boolean getIsDoOutWork();

  boolean getIsDoRest();

  boolean getIsDoSigning();

  boolean getIsHistory();

  boolean getIsTest();

  String[] getKeyCode();

  /**
   * getKeyErrorNum, keyEnterError, isKeyErrorNumOver, resetErrorNum and getRemainErrorNumTip
   * together describe a key-entry error count with an over-limit check and a text tip.
   */
  int getKeyErrorNum();

  String getKeyFilePath();

  String[][] getKeyWorkString();

  int getLevel();

  ListenAgainType getListenAgainType();

  int getMyCourseId();

  void getNetHomeWorkFinishedData();

  List<NodeEntity> getNodeEntities();

  int getNodeSize();

  void getOnLineProgress();

  String getPlayProgressFilePath();

  String getRemainErrorNumTip();

  Date getRestStartDate();

  /**
   * 请假说课ID
   */
  int getSayId();

  String getSayIntro();

  Date getSchoolTime();

  SignType getSignType();

  int getStatus();

  String getTimeStr();

  boolean isClassOver();

  boolean isHistoryCourse();

  boolean isKeyErrorNumOver();

  boolean isListenAgainOpen();

  void judgeClassIsOver();

  void keyEnterError();

  /**
   * 跳转到课程问答页面
   */
  void onAskButtonClick();

  void onJumpToInHomeWorkClick(DoHomeWorkStatus status, DoHwSection section);

  void onJumpToOutHomeWorkClick(DoHomeWorkStatus status);

  void onJumpToOutHwScoreListClick();

  void onVoiceButtonClick();

  void openListenAgain();

  /**
   * Takes both the launch Intent and the saved-instance Bundle, so state can come from a fresh
   * launch or a restore, and returns a boolean.
   */
  boolean parseIntentOrBundle(Intent intent, Bundle savedInstanceState);

  void refreshData();

  void resetErrorNum();

  void saveCurSection(int curSection);

  void saveCurSectionToKeyEnterTrue();

  void saveDifficultyFeedback(int sectionId, int status);

  void saveDoHomeWorkCourseSection(List<DoHwSection> hwSectionList);

  void saveDoHomeWorkSignType(SignType curSignType);

  void saveHWorkBean(HWorkBean hwWorkBean);

  void saveHomeWorkStatus(DoHomeWorkStatus homeWorkStatus);

  void saveKeyCode(List<OListenKeyBean> keyWorkString);

  void saveKeyFile();

  void saveRestStartDate(Date current);

  void saveSignScore(int section, String score);

  void setIsDoInWork(boolean isDoInWork);

  void setIsDoListening(boolean isDoListening);

  void setIsDoOutWork(boolean isDoOutWork);

  void setIsDoRest(boolean isDoRest);

  void setIsDoSigning(boolean isDoSigning);

  void setKeyCode(String[][] keyCodeStr);

  void setReplay(boolean isReplay);

  void stopVoice();

  void submitProgressData();

  String[][] turnStringToArray(String source);
}
