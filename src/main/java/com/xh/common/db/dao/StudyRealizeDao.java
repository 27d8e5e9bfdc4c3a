/*
 * Stores study records through the inherited BaseFunction insert and lists them sorted by the Id
 * column.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.StudyRealizeEntityDao;
import com.xh.student.bean.parsebean.StudyRealizeEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class StudyRealizeDao extends BaseFunction<StudyRealizeEntity, Long> {

    public StudyRealizeDao(AbstractDao dao) {
        super(dao);
    }

    @Override
    public void insert(StudyRealizeEntity entity) {
        super.insert(entity);
    }

    public List<StudyRealizeEntity> queryAllData() {
        // Sorted by Id descending, so the row with the largest key comes first.
        List<StudyRealizeEntity> list = super.queryBuilder().orderDesc(StudyRealizeEntityDao.Properties.Id).list();
        return list;
    }

}
