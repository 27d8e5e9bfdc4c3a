/*
 * View contract that loads TeacherResponseEntity items and can clear the text typed for sending.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface ITeacherResponseView extends IBaseView
{
    void loadData(List<TeacherResponseEntity> responseList);

    void clearSendEditText();
}
