package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description: 课后讲评作业
 */

public interface IListenCommentView extends IBaseView
{
    void showTitle(String msg);

    /**
     * Configures the adapter for a training type, with flags for numbering, buttons and answers.
     */
    void initAdapter(int trainType, boolean showNum, boolean showBtn, boolean ansWer);

    void refreshAdapter();

    void showErrorMsg(String msg);

    /**
     * Shows the comment list scrolled to the given index.
     */
    void showListenCommentList(int index, List<WrongTopicBean> wrongTopicBeanList);

    void showPlayExplainFile(String path, int index, int courseId, int strength);
}
