/*
 * View contract that shows WrongTopicBean lists from local or network data and reports list-load
 * and download failures. It also plays an explain file given by path, index, course id and
 * strength.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 查看班内作业(讲评,听解,作业)
 */

public interface ICheckStuHomeworkView extends IBaseView
{
    void showLocalHomeworkData(List<WrongTopicBean> wrongTopicBeanList);

    void showNetOutHomeworkTopicListFailed(String msg);

    void showNetHomeworkData(List<WrongTopicBean> wrongTopicBeanList);

    void showDownLoadFailedDialog(String msg);

    void playExplainFile(String path, int index, int courseId, int strength);
}
