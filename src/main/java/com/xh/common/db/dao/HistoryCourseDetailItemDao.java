/*
 * Keeps the detail rows of history courses, grouped by the Hcd_hc_id column. One method swaps out
 * the rows of a single group; the other reads one group back. Rows of other groups are never
 * touched.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.HistoryCourseSayDetailEntityDao;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 历史课程具体内容查询
 */
public class HistoryCourseDetailItemDao extends BaseFunction<HistoryCourseSayDetailEntity, Long> {

    public HistoryCourseDetailItemDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAfterDeleteCourseSayByHcId(List<HistoryCourseSayDetailEntity> datas,int id) {
        // Deletes only rows whose Hcd_hc_id matches id, in one SQL statement, without detaching
        // loaded entities. Then it inserts datas if non-empty, so an empty list just removes that
        // course's rows.
        queryBuilder().where(HistoryCourseSayDetailEntityDao.Properties.Hcd_hc_id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
        if (!Utils.isListEmpty(datas)) {
            insert(datas);
        }
    }

    public List<HistoryCourseSayDetailEntity> queryAllByHcId(int hcId){
       List<HistoryCourseSayDetailEntity> list = queryBuilder().where(HistoryCourseSayDetailEntityDao.Properties.Hcd_hc_id.eq(hcId)).list();
       // Swaps a null result for an empty list, so callers always get a list to iterate.
       return list == null ? new ArrayList<HistoryCourseSayDetailEntity>() : list;
    }

}
