/*
 * Stores and reads the detail rows of courses through greenDAO, grouped by the course id column
 * Mcd_mc_id. A write replaces every row of one course: a bulk delete query removes the old rows,
 * then the new list is inserted in one transaction. Reads filter by that course id, alone or
 * together with a say id or a book id column.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.MyCourseDetailEntityDao;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class MyCourseDetailDao extends BaseFunction<MyCourseDetailEntity, Long> {

    public MyCourseDetailDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * The delete runs before the empty check, so a null or empty list clears the course's rows
     * without inserting any. Rows of other course ids are not touched.
     */
    public void insertAfterDeleteMyCourseDetailByMyCourseId(ArrayList<MyCourseDetailEntity> datas, int my_course_id) {
        mDao.queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(my_course_id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (!Utils.isListEmpty(datas)) {
            mDao.insertInTx(datas);
        }
    }

    /**
     * 用MyCourseId查询
     */
    public List<MyCourseDetailEntity> queryByMyCourseId(int my_course_id) {
        // Rows come back sorted by Mcd_say_orders ascending, so the lowest order value is first.
        return mDao.queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(my_course_id))
                .orderAsc(MyCourseDetailEntityDao.Properties.Mcd_say_orders).list();
    }

    /**
     * 用MyCourseId、say_id查询
     */
    public List<MyCourseDetailEntity> queryByMyCourseAndSayId(int my_course_id, int say_id) {
        // Both conditions must match. No sort order is set.
        return mDao.queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(my_course_id),
                        MyCourseDetailEntityDao.Properties.Mcd_say_id.eq(say_id))
                .list();
    }

    /**
     * 用MyCourseId、bookId查询
     */
    public List<MyCourseDetailEntity> queryByMyCourseIdBookId(int my_course_id, int bookId) {
        // The bookId argument is matched against the Mcd_co_id column.
        return mDao.queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(my_course_id),
                        MyCourseDetailEntityDao.Properties.Mcd_co_id.eq(bookId))
                .list();
    }

}
