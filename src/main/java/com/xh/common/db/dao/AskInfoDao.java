/*
 * Stores and reads homework conversation-history rows (AskInfoEntity) through the greenDAO DAO
 * inherited as mDao from BaseFunction. It adds three things: a batch insert, a lookup by work id,
 * and a query for the add time of the newest row matching five ids. Every method calls mDao
 * directly and keeps no other state.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.AskInfoEntityDao;
import com.xh.student.bean.parsebean.AskInfoEntity;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 作业对话历史数据库访问层
 */
public class AskInfoDao extends BaseFunction<AskInfoEntity, Long> {

    /**
     * 构造器
     * @param dao
     */
    public AskInfoDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 插入全部作业对话历史对象
     * @param askInfoList
     */
    public void insertAll(List<AskInfoEntity> askInfoList) {
        // insertInTx writes the whole list inside one database transaction rather than one
        // transaction per row.
        mDao.insertInTx(askInfoList);
    }

    /**
     * 根据作业id查询对话历史对象列表
     * @param workId
     * @return
     */
    public List<AskInfoEntity> queryByAlId(int workId) {
        // Filters on the Ai_work_id column only and returns every matching row; the parameter is
        // compared as given.
        return mDao.queryBuilder()
                .where(AskInfoEntityDao.Properties.Ai_work_id.eq(workId))
                .list();
    }

    /**
     * 查询全部作业对话历史对象列表
     * @return
     */
    @Override
    public List<AskInfoEntity> queryAll() {
        return mDao.loadAll();
    }

    /**
     * 获取最后一条对话历史的时间
     * @param courseId
     * @param sayId
     * @param workId
     * @param studentId
     * @param instructorId
     * @return
     */
    public Date getLastTime(int courseId, int sayId, int workId, int studentId, int instructorId) {
        Date time = null;
        // The five conditions are combined with AND, so a row must match all the ids. Sorting
        // Ai_add_time descending and limiting to 1 leaves only the latest row.
        List<AskInfoEntity> askList = mDao.queryBuilder()
                .where(AskInfoEntityDao.Properties.Ai_course_id.eq(courseId),
                        AskInfoEntityDao.Properties.Ai_say_id.eq(sayId),
                        AskInfoEntityDao.Properties.Ai_work_id.eq(workId),
                        AskInfoEntityDao.Properties.Ai_student_id.eq(studentId),
                        AskInfoEntityDao.Properties.Ai_instructor_id.eq(instructorId))
                .orderDesc(AskInfoEntityDao.Properties.Ai_add_time)
                .limit(1)
                .list();
        // When nothing matches, the list is empty and time stays null, so callers get null for "no
        // history" rather than an exception.
        if(askList != null && askList.size() == 1){
            time = askList.get(0).getAi_add_time();
        }
        return time;
    }
}
