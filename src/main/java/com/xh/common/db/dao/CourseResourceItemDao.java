/*
 * Writes CourseItemEntity rows in two ways. One clears the table and then inserts a list only if
 * it is non-empty. The other hands the list to the inherited insertOrUpdate without clearing
 * anything first.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.CourseItemEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CourseResourceItemDao extends BaseFunction<CourseItemEntity, Long> {

    public CourseResourceItemDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAllAfterDelete(List<CourseItemEntity> datas) {
        deleteAll();
        if (!Utils.isListEmpty(datas)) {
            insert(datas);
        }
    }

    public void insertOrUpdateAll(List<CourseItemEntity> items) {
        insertOrUpdate(items);
    }
}
