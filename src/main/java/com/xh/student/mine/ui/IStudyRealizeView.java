package com.xh.student.mine.ui;

import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 学习意向评估-view
 */
public interface IStudyRealizeView extends IBaseView {
    /**Function:加载数据*/
    void initData(List<StudyRealizeEntity> tasks);
    /**Function:销毁界面*/
    void finishView();
}
