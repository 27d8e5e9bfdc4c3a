/*
 * Reads all CourseTestEntity rows and replaces the table's contents. insertAllAfterDeleteAll
 * always deletes every row, then inserts the new list only when it is non-empty, so an empty list
 * leaves the table empty.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.CourseTestEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CourseTestDao extends BaseFunction<CourseTestEntity,Long> {

    public CourseTestDao(AbstractDao dao) {
        super(dao);
    }

    public List<CourseTestEntity> queryAllTestCoure() {
        List<CourseTestEntity> courseTestEntities=queryAll();
        return courseTestEntities;
    }

    public void insertAllAfterDeleteAll(List<CourseTestEntity> list) {
        deleteAll();
        if (!Utils.isListEmpty(list)) {
            insert(list);
        }
    }
}
