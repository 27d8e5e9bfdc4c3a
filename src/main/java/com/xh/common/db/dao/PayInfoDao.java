/*
 * Holds payment info in a table kept to one row: each insert clears the table first. Lookups and
 * updates go by the order number column Pi_order_no.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.PayInfoEntityDao;
import com.xh.student.bean.parsebean.PayInfoEntity;

import org.greenrobot.greendao.AbstractDao;

public class PayInfoDao extends BaseFunction<PayInfoEntity, Long> {

    public PayInfoDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 插入一条数据
     * 1.删除以前的
     * 2.新增当前传入的
     */
    public void insertAllAfterDeleteAll(PayInfoEntity payInfo) {
        // A null payInfo leaves the table empty.
        mDao.deleteAll();//每次仅一条数据
        if (payInfo != null) {
            mDao.insert(payInfo);
        }
    }

    /**
     * 根据订单号修改
     */
    public void updateByOrderId(PayInfoEntity payInfo, String orderNo) {
        // Only the status is copied from payInfo; the other stored fields stay. Nothing is written
        // when either the stored row or payInfo is null.
        PayInfoEntity oldPayInfo = queryByOrderId(orderNo);
        if (oldPayInfo != null && payInfo != null) {
            oldPayInfo.setPi_status(payInfo.getPi_status());
            mDao.update(oldPayInfo);
        }
    }

    /**
     * 根据订单号查询
     */
    public PayInfoEntity queryByOrderId(String orderId) {
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        return mDao.queryBuilder().where(PayInfoEntityDao.Properties.Pi_order_no.eq(orderId))
                .unique();
    }

}
