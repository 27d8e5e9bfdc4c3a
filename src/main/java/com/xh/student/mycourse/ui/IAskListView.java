/*
 * View contract that fills an AskListEntity list from local or network data and refreshes its
 * adapter. Load failures are reported apart from general error alerts.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IAskListView extends IBaseView
{
    void showLocalAskListData(List<AskListEntity> askListEntityList);

    void showNetAskListDataSuccess(List<AskListEntity> askListEntityList);

    void refreshAdapter();

    void showNetAskListDataFailed(String msg);

    void showErrorAlertMsg(String msg);
}
