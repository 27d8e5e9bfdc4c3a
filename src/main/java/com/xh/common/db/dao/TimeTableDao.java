/*
 * Holds the timetable: every write replaces the whole table, and reads return it ordered by school
 * time.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.TimeTableEntityDao;
import com.xh.student.bean.parsebean.TimeTableEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TimeTableDao extends BaseFunction<TimeTableEntity, Long> {
    public TimeTableDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 时间表，全量写入，所以这里做删除历史数据，所有的数据一次性插入
     */
    public void insertAllAfterDelete(ArrayList<TimeTableEntity> datas) {
        // The inherited deleteAll runs before the empty check, so a null or empty list leaves the
        // table empty.
        deleteAll();
        if (!Utils.isListEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }

    @Override
    public List<TimeTableEntity> queryAll() {
        // Sorted by Tt_school_time ascending, so the earliest time comes first.
        return mDao.queryBuilder().orderAsc(TimeTableEntityDao.Properties.Tt_school_time).list();
    }

}
