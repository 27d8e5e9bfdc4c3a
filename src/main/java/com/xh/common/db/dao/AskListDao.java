package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.greendao.AskListEntityDao;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 作业列表数据访问层
 */
public class AskListDao extends BaseFunction<AskListEntity, Long> {

    /**
     * 构造器
     * @param dao
     */
    public AskListDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 先删除再批量插入
     * @param askLists
     */
    public void insertAllAfterDeleteAll(List<AskListEntity> askLists){
        // Rows are cleared even when the new list is null or empty, so an empty list empties the
        // table.
        mDao.deleteAll();
        if(!Utils.listIsEmpty(askLists)){
            mDao.insertInTx(askLists);
        }
    }

    /**
     * 批量插入作业列表对象
     * @param askLists
     */
    public void insertAll(List<AskListEntity> askLists) {
        mDao.insertInTx(askLists);
    }

    /**
     * 获取全部作业列表对象
     * @return
     */
    @Override
    public List<AskListEntity> queryAll() {
        return mDao.loadAll();
    }

    /**
     * 根据作业id设置作业列表中学生未读数为0
     * @param workId
     */
    public void updateStuUnReadNumByWorkId(int workId){
        // unique() fails if more than one row has this work id, and returns null if none does,
        // which makes the setter below throw.
        AskListEntity update = mDao.queryBuilder()
                .where(AskListEntityDao.Properties.Al_work_id.eq(workId))
                .unique();
        // Only the student unread count changes; other fields are written back as loaded.
        update.setAl_stu_un_read_num(0);
        mDao.update(update);
    }

    /**
     * 更新作业列表对象
     * @param item
     */
    @Override
    public void update(AskListEntity item) {
        mDao.update(item);
    }
}
