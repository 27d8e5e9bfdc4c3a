/*
 * Stores score records, pages them newest first by Sd_create_time, and reports the creation time
 * of the newest record as text. Inserts and deletes go straight to BaseFunction.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.TimeUtil;
import com.xh.greendao.ScoreDetailEntityDao;
import com.xh.student.bean.parsebean.ScoreDetailEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 分数查询
 */
public class ScoreDetailDao extends BaseFunction<ScoreDetailEntity, Long> {

    public ScoreDetailDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAll(List<ScoreDetailEntity> items) {
        this.insert(items);
    }

    @Override
    public void deleteAll() {
        super.deleteAll();
    }

    public List<ScoreDetailEntity> queryByPage(int page) {

        // Pages hold 20 rows and are numbered from 0. For example, page 2 skips 40 rows and
        // returns rows 41 to 60.
        return this.queryBuilder().orderDesc(ScoreDetailEntityDao.Properties.Sd_create_time)
                .offset(page * 20).limit(20).list();
    }

    public String getLastTime() {
        // Takes the newest row by creation time. The result is "" when the table is empty;
        // otherwise the time is formatted by TimeUtil.getYear2SecondFromDate.
        ScoreDetailEntity scoreDetail = this.queryBuilder().orderDesc(ScoreDetailEntityDao.Properties.Sd_create_time)
                .limit(1).unique();
        return scoreDetail != null ? TimeUtil.getYear2SecondFromDate(scoreDetail.getSd_create_time()) : "";
    }
}
