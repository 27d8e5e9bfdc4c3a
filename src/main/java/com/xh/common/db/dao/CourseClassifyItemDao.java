/*
 * Stores course classification rows (CourseClassifyEntity) and reads them back in two ways.
 * insertAll swaps the table's whole contents for a new list. queryByType filters on Cc_type, and
 * queryIdByName finds rows whose CC_NAME is in a comma-separated list, passing each name as a
 * bound argument.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.StringUtil;
import com.xh.greendao.CourseClassifyEntityDao;
import com.xh.student.bean.parsebean.CourseClassifyEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;

public class CourseClassifyItemDao extends BaseFunction<CourseClassifyEntity, Long> {

    public CourseClassifyItemDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAll(ArrayList<CourseClassifyEntity> datas) {
        // Every existing row is removed before the insert; unlike the other replace methods in
        // this package, datas is passed to insert without an emptiness check.
        deleteAll();
        insert(datas);
    }

    public List<CourseClassifyEntity> queryByType(int type){
       return queryBuilder().where(CourseClassifyEntityDao.Properties.Cc_type.eq(type)).list();
    }

    public List<CourseClassifyEntity>queryIdByName(String name){
        List<CourseClassifyEntity>list = null;

        // When StringUtil.stringIsNull(name) holds, no query runs and the method returns null, not
        // an empty list.
        if (!StringUtil.stringIsNull(name)) {
            String[] nameArray = name.split(",");
            // one bound placeholder per comma-separated name
            StringBuffer stringBuffer = new StringBuffer();
            for (String string : nameArray) {
                stringBuffer.append("?").append(",");
            }
            if (!StringUtil.stringIsNull(stringBuffer.toString())){
                // Drops the trailing comma, and name is reused to hold the placeholder text
                // instead of the names.
                name = stringBuffer.toString().substring(0,stringBuffer.length()-1);
            }
            // Example: "math,art" gives nameArray {"math","art"} and placeholders "?,?", so the
            // SQL becomes CC_NAME in (?,?) with math and art bound in that order.
            Query query = queryBuilder().where(new WhereCondition.StringCondition(" CC_NAME in (" + name + ")", (Object[]) nameArray)).build();
            list = query.list();
        }

        return list;
    }
}
