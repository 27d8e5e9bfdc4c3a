/*
 * Keeps the list of a user's courses, keyed by the entity id (mcId). Callers can replace the whole
 * table, append rows, insert or replace single rows, delete by key, or change the title or the
 * adjust and replay counters of one row. queryAll is overridden to return the rows newest first by
 * Mc_create_time. queryByMcId and queryByMyCourseId both look a row up by its primary key: the
 * first uses a query, the second uses load.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.MyCourseItemEntityDao;
import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MyCourseItemDao extends BaseFunction<MyCourseItemEntity, Long> {

    public MyCourseItemDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAllAfterDelete(ArrayList<MyCourseItemEntity> datas) {
        // The inherited deleteAll runs before the empty check, so a null or empty list clears the
        // table.
        deleteAll();
        if (!Utils.isListEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }

    /**
     * Adds rows without clearing the table first, unlike insertAllAfterDelete.
     */
    public void insertAll(ArrayList<MyCourseItemEntity> datas) {
        if (!Utils.listIsEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }


    @Override
    public List<MyCourseItemEntity> queryAll() {
        return mDao.queryBuilder()
                .orderDesc(MyCourseItemEntityDao.Properties.Mc_create_time).list();
    }

    /**
     * Matches on the primary key, so there is at most one row; null when absent.
     */
    public MyCourseItemEntity queryByMcId(long mcId) {
        return mDao.queryBuilder().where(MyCourseItemEntityDao.Properties.Id.eq(mcId))
                .unique();
    }

    public void updateMyCourseItem(ArrayList<MyCourseItemEntity> myCourses) {
        if (myCourses == null || myCourses.size() == 0) {
            return;
        }
        MyCourseItemEntity myCourse = myCourses.get(0);
        // Only the first element is written and the rest of the list is ignored. insertOrReplace
        // adds the row or overwrites the one with the same key.
        mDao.insertOrReplace(myCourse);
    }

    /**
     * 判断是否有数据
     */
    public boolean isExistData() {

        // True when the table holds at least one row.
        return mDao.count() == 0 ? false : true;
    }

    /**
     * 变更课程name
     */
    public void updateCourseItemName(long myCourserId, String title) {
        // Precondition: a row for myCourserId must exist. load returns null otherwise, and the
        // setter call would throw.
        MyCourseItemEntity myCourse = mDao.load(myCourserId);
        myCourse.setMc_title(title);
        mDao.insertOrReplace(myCourse);
    }

    /**
     * 变更课程
     */
    public void updateCourseItem(MyCourseItemEntity item) {
        mDao.insertOrReplace(item);
    }

    /**
     * 删除课程
     */
    public void deleteMyCourseItem(long myCourserId) {
        mDao.deleteByKey(myCourserId);
    }

    /**
     * 更新调课、回放次数
     */
    public void updateAdjustNumberByMcId(int mcId, int remainAdjustNum, int alreadyAdjustNum, int remainReplayNum, int alredyReplayNum) {
        // The int mcId widens to long for the key lookup. When no row exists, nothing is written.
        MyCourseItemEntity oldMyCourse = queryByMcId(mcId);
        if (oldMyCourse != null) {
            oldMyCourse.setMc_co_remain_adjust_num(remainAdjustNum);
            oldMyCourse.setMc_co_already_adjust_num(alreadyAdjustNum);
            oldMyCourse.setMc_co_remain_replay_num(remainReplayNum);
            oldMyCourse.setMc_co_already_replay_num(alredyReplayNum);
            mDao.update(oldMyCourse);
        }
    }

    /**
     * 根据mycourseid查询
     */
    public MyCourseItemEntity queryByMyCourseId(long myCourseId) {
        // Loads by primary key; null when absent.
        return mDao.load(myCourseId);
    }

}
