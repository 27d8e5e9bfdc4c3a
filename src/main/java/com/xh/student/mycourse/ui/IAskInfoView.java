/*
 * View contract that shows a student name and an AskInfoEntity list, and reports send and fetch
 * failures separately. It also lets callers read and clear its edit text.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.AskInfoEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IAskInfoView extends IBaseView
{
    void setStuName(String stuName);

    void setListViewSelection();

    void showSendAskFail(String msg);

    void showGetAskFail(String msg);

    void refreshListView(List<AskInfoEntity> askInfoEntities);

    void showProblemContent();

    String getEditTextString();

    void clearText();
}
