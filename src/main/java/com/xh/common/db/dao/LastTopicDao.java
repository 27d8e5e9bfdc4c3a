/*
 * Stores the last-homework-topic rows (TLastTopicEntity) and reads them either by Lt_my_course_id
 * or all at once. Every method calls mDao directly instead of the inherited insert and deleteAll
 * helpers.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.TLastTopicEntityDao;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 作业最后一题数据库操作对象
 */
public class LastTopicDao extends BaseFunction<TLastTopicEntity, Long> {

    /**
     * 构造器
     * @param dao
     */
    public LastTopicDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 先删除全部数据再批量插入
     * @param lastTopics
     */
    public void insertAllAfterDeleteAll(List<TLastTopicEntity> lastTopics){
        // Deletes every row, for all courses, not just those in lastTopics. If the list is empty,
        // the table is left empty.
        mDao.deleteAll();
        if(!Utils.listIsEmpty(lastTopics)){
            mDao.insertInTx(lastTopics);
        }
    }

    /**
     * 批量插入数据
     * @param lastTopics
     */
    public void insertAll(List<TLastTopicEntity> lastTopics) {
        // Adds rows without clearing anything, all inside one transaction.
        mDao.insertInTx(lastTopics);
    }

    /**
     * 根据课程id查询作业最后一题
     * @param myCoId
     * @return
     */
    public List<TLastTopicEntity> queryAllByMyCoId(int myCoId) {
        // Returns every row whose Lt_my_course_id equals myCoId.
        return mDao.queryBuilder().where(TLastTopicEntityDao.Properties.Lt_my_course_id.eq(myCoId)).list();
    }

    /**
     * 查询全部作业最后一题
     * @return
     */
    @Override
    public List<TLastTopicEntity> queryAll() {
        return mDao.loadAll();
    }
}
