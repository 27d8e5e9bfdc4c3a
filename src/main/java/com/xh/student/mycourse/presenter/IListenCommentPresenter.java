/*
 * Presenter contract for a listening-comment screen: comments load locally or from the network,
 * and topics can be asked about or added as a WrongTopicBean.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IListenCommentPresenter extends IBasePresenter {
  void getLocalListCommentData();

  void getNetListCommentData();

  void onAddWringTopicClick(WrongTopicBean wrongTopicBean);

  void onAskTopicClick(int position);

  /**
   * Same signature as onExplainFileClick in ICheckStuHomeworkPresenter.
   */
  void onExplainFileClick(String filePath, int isQuestion, int questionIndex);

  void parseIntent(Intent intent);
}
