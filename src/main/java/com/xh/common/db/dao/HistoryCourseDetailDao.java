package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.HistoryCourseItemEntityDao;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 历史课程详细内容数据操作
 */
public class HistoryCourseDetailDao extends BaseFunction<HistoryCourseItemEntity, Long> {

    public HistoryCourseDetailDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * Replaces only one history course's rows. The rows whose Hci_hc_id equals id are removed, and
     * rows for other ids stay. datas is inserted as given, and nothing checks that its entries
     * carry the same id.
     */
    public void insertAfterDeleteCourseInfoByHcId(List<HistoryCourseItemEntity> datas,int id) {
        // buildDelete runs a single SQL DELETE; the WithoutDetaching variant leaves already loaded
        // entity objects attached to the DAO's identity scope.
        queryBuilder().where(HistoryCourseItemEntityDao.Properties.Hci_hc_id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
        if (!Utils.isListEmpty(datas)) {
            insert(datas);
        }
    }

    public List<HistoryCourseItemEntity> queryByHcId(int hcId){
        List<HistoryCourseItemEntity> list = queryBuilder().where(HistoryCourseItemEntityDao.Properties.Hci_hc_id.eq(hcId)).list();
        // Never returns null: a missing result becomes a new empty list, so callers can iterate it
        // directly.
        return list == null ? new ArrayList<HistoryCourseItemEntity>():list;
    }

}
