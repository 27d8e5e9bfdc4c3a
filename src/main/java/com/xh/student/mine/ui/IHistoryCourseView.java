/*
 * History course list screen contract; refreshDatas receives the full list of courses to display.
 */
package com.xh.student.mine.ui;

import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 历史课程
 */
public interface IHistoryCourseView extends IBaseView {
    void refreshDatas(List<HistoryCourseEntity> historyCourseEntityList);
}
