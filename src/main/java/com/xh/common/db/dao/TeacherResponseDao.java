/*
 * Stores replies exchanged with teachers, each tagged with a destination user id Xy_dest_us_id.
 * Callers list one conversation by that id, add rows in bulk, and ask for the time of the newest
 * server-side row in that conversation.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.TeacherResponseEntityDao;
import com.xh.student.bean.parsebean.TeacherResponseEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TeacherResponseDao extends BaseFunction<TeacherResponseEntity, Long> {
    public TeacherResponseDao(AbstractDao dao) {
        super(dao);
    }

    public List<TeacherResponseEntity> queryAllByDestUsId(int dest_us_id) {
        // No sort order is set.
        return this.queryBuilder().where(TeacherResponseEntityDao.Properties.Xy_dest_us_id.eq(dest_us_id)).list();
    }

    public void insertAll(List<TeacherResponseEntity> xyItems) {
        this.insert(xyItems);
    }

    /**
     * 时间毫秒戳
     */
    public String getLastTime(int dest_us_id) {
        // Rows with server id "local" are skipped, so only server-side replies set the time; only
        // the conversation with this teacher counts.
        List<TeacherResponseEntity> item = this.queryBuilder().where(TeacherResponseEntityDao.Properties.Xy_server_id.notEq("local"),
                TeacherResponseEntityDao.Properties.Xy_dest_us_id.eq(dest_us_id))
                .orderDesc(TeacherResponseEntityDao.Properties.Xy_time)
                .limit(1).list();
        // Date.getTime gives epoch milliseconds, which are returned as decimal text. An empty
        // string means no such row exists.
        return (item != null && item.size() == 1) ? String.valueOf(item.get(0).getXy_time().getTime()) : "";
    }
}
