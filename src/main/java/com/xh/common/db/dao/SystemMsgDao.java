/*
 * Stores system messages and hides deleted ones with a flag instead of removing rows. queryAll
 * returns only rows whose Smc_delete_flag is 0, newest first, and deleteAll sets the flag to 1 on
 * exactly those rows. getLastTime reports the creation time of the newest message, whether it is
 * flagged or not.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.TimeUtil;
import com.xh.greendao.SystemMessageEntityDao;
import com.xh.student.bean.parsebean.SystemMessageEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 系统消息查询
 */
public class SystemMsgDao extends BaseFunction<SystemMessageEntity, Long> {

    public SystemMsgDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAll(List<SystemMessageEntity> list) {
        this.insert(list);
    }

    public String getLastTime() {
        // The delete flag is not part of this query, so flagged rows count too. The result is ""
        // when the table is empty.
        SystemMessageEntity messageEntity = this.queryBuilder().orderDesc(SystemMessageEntityDao.Properties.Smc_create_time)
                .limit(1).unique();
        return messageEntity != null ? TimeUtil.getYear2SecondFromDate(messageEntity.getSmc_create_time()) : "";
    }

    @Override
    public List<SystemMessageEntity> queryAll() {
        return this.queryBuilder().where(SystemMessageEntityDao.Properties.Smc_delete_flag.eq(0))
                .orderDesc(SystemMessageEntityDao.Properties.Smc_create_time).list();
    }

    /**
     * 只做删除标记，不删除记录
     */
    @Override
    public void deleteAll() {
        // Goes through the overridden queryAll, so only rows not yet flagged are loaded and
        // updated.
        List<SystemMessageEntity> items = this.queryAll();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSmc_delete_flag(1);
        }
        // All changed rows are written back through the inherited update with the whole list.
        this.update(items);
    }
}
