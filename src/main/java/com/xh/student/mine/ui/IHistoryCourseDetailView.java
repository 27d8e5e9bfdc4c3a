/*
 * Contract for a history course detail screen, refreshed either from a parsed response or from
 * locally stored lists.
 */
package com.xh.student.mine.ui;

import com.xh.student.bean.parsebean.GetHistoryCourseDetailParser;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IHistoryCourseDetailView extends IBaseView {
    /**
     * Function:刷新数据
     */
    void refreshData(GetHistoryCourseDetailParser parser);

    /**
     * The database path passes item and say-detail lists separately.
     */
    void refreshDataFromDb(List<HistoryCourseItemEntity> entityList,List<HistoryCourseSayDetailEntity> sayDetailEntityList);
}
