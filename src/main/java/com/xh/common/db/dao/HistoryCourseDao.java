/*
 * Replaces all HistoryCourseEntity rows with a new list: it clears the table, then inserts only
 * when the list is non-empty. queryAll is overridden only to delegate to BaseFunction's version,
 * so its behaviour is unchanged.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.HistoryCourseEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class HistoryCourseDao extends BaseFunction<HistoryCourseEntity, Long> {

    public HistoryCourseDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAfterDelete(List<HistoryCourseEntity> datas) {
        deleteAll();
        if (!Utils.isListEmpty(datas)) {
            insert(datas);
        }
    }

    @Override
    public List<HistoryCourseEntity> queryAll() {
        return super.queryAll();
    }

}
