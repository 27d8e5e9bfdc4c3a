/*
 * View contract that loads a list of SystemMessageEntity into the view.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ISystemMessageView extends IBaseView
{
    void loadData(List<SystemMessageEntity> messageEntityList);
}
