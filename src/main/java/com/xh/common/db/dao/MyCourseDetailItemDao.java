/*
 * Keeps the item rows of courses in a greenDAO table. There are two write paths: replace the whole
 * table, or replace only the rows of one course id held in Mci_mc_id. Reads look rows up by that
 * course id or by the Mci_co_id column. The intro text is read and written through the first row
 * that matches Mci_co_id.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.MyCourseDetailItemEntityDao;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MyCourseDetailItemDao extends BaseFunction<MyCourseDetailItemEntity, Long> {
    public MyCourseDetailItemDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 全量写入，所以这里先删除历史数据，再全量插入
     */
    public void insertAllAfterDelete(ArrayList<MyCourseDetailItemEntity> datas) {
        // The table is cleared before the empty check, so a null or empty list leaves the table
        // empty.
        mDao.deleteAll();
        if (!Utils.listIsEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }

    /**
     * 先删除，再插入某一个mycourseId下的数据
     */
    public void insertAfterDeleteMyCourseItemByMyCourseId(ArrayList<MyCourseDetailItemEntity> datas, int my_course_id) {
        // Only rows whose Mci_mc_id equals my_course_id are removed, and they are removed even
        // when datas is empty.
        mDao.queryBuilder().where(MyCourseDetailItemEntityDao.Properties.Mci_mc_id.eq(my_course_id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (!Utils.isListEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }

    /**
     * 用MyCourseId查询，无数据时返回空列表
     */
    public List<MyCourseDetailItemEntity> queryItemByMyCourseId(int my_course_id) {
        List<MyCourseDetailItemEntity> myCourseItems = mDao.queryBuilder().where(MyCourseDetailItemEntityDao.Properties.Mci_mc_id.eq(my_course_id))
                .list();
        // Callers get an empty list rather than null when nothing matches.
        if (myCourseItems == null) {
            myCourseItems = new ArrayList<>();
        }
        return myCourseItems;
    }

    /**
     * 按mci_mc_id查询第一条，无数据时返回null
     */
    public MyCourseDetailItemEntity queryByMcId(int mcId) {
        // When several rows share mcId, only the first one is returned. No sort order is set, so
        // which row comes first is up to the database.
        List<MyCourseDetailItemEntity> list = mDao.queryBuilder().where(MyCourseDetailItemEntityDao.Properties.Mci_mc_id.eq(mcId)).list();
        return Utils.isListEmpty(list) ? null : list.get(0);
    }

    /**
     * Returns "" when no row matches; otherwise it returns the intro of the first match, which may
     * itself be null.
     */
    public String queryInfoById(int mci_co_id) {
        List<MyCourseDetailItemEntity> items = mDao.queryBuilder().where(MyCourseDetailItemEntityDao.Properties.Mci_co_id.eq(mci_co_id)).list();
        return Utils.listIsEmpty(items) ? "" : items.get(0).getMci_co_intro();
    }

    /**
     * Only the first matching row is changed. When none match, nothing is written and no row is
     * created.
     */
    public void updateInfoById(int course_id, String course_info) {
        List<MyCourseDetailItemEntity> items = mDao.queryBuilder().where(MyCourseDetailItemEntityDao.Properties.Mci_co_id.eq(course_id)).list();
        if (!Utils.listIsEmpty(items)) {
            MyCourseDetailItemEntity item = items.get(0);
            item.setMci_co_intro(course_info);
            mDao.update(item);
        }
    }
}
