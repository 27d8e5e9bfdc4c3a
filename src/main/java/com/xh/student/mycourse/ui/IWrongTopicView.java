/*
 * View contract that redraws from a WrongTopicBean list and reports a download failure through a
 * dialog message.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 查看错题
 */

public interface IWrongTopicView extends IBaseView
{
    void refreshView(List<WrongTopicBean> wrongTopicBeanList);

    void showDownLoadFailedDialog(String msg);
}
