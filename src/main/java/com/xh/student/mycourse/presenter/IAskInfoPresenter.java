/*
 * Presenter contract for a question-and-answer chat screen: it reads launch data from an Intent,
 * loads stored messages, prepares network fetching and sends new messages.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAskInfoPresenter extends IBasePresenter {
  /**
   * 初始化获取网络消息的msg
   */
  void createGetNetMsg();

  /**
   * 加载本地聊天记录
   */
  void getLocalAskInfoList();

  /**
   * 发送消息
   *
   * @param contentStr 消息内容
   */
  void onSendClick(String contentStr);

  void parseIntent(Intent intent);
}
