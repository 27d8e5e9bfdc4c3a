/*
 * Keeps pay-code records keyed by the order string Pc_order_info, together with their pay status.
 * The table is cleared before each insertAllAfterDeleteAll. updateStateAfterCheck writes one
 * status both to this table and to the PayInfoDao table reached through DBUtil, and creates a
 * pay-code row when none exists for the order.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.TPayCodeEntityDao;
import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.TPayCodeEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 用于记录、判断订单状态
 * 只需更新 Pc_status 支付状态
 */
public class TPayCodeDao extends BaseFunction<TPayCodeEntity, Long> {

    public TPayCodeDao(AbstractDao dao) {
        super(dao);
    }

    /**
     * 插入一条数据
     * 1.删除以前的
     * 2.新增当前传入的
     */
    public void insertAllAfterDeleteAll(TPayCodeEntity payCode) {
        // A null payCode leaves the table empty.
        mDao.deleteAll();//每次仅一条数据
        if (payCode != null) {
            mDao.insert(payCode);
        }
    }

    public List<TPayCodeEntity> queryPayCode() {
        // Returns every row, in the order loadAll gives them.
        return mDao.loadAll();
    }

    /**
     * 根据订单号查询
     */
    public TPayCodeEntity queryPayCodeByOrderId(String orderId) {
        return mDao.queryBuilder().where(TPayCodeEntityDao.Properties.Pc_order_info.eq(orderId))
                .unique();
    }

    /**
     * 修改支付状态，TPayCodeEntity 和 PayInfoEntity 同时更新
     */
    public void updateStateAfterCheck(int status, String orderNo) {
        // Both rows are read before any write. The pay info row is only updated and never created,
        // while the pay code row is created when it is absent.
        PayInfoEntity oldPayInfo = DBUtil.getPayInfoDao().queryByOrderId(orderNo);
        TPayCodeEntity oldPayCode = queryPayCodeByOrderId(orderNo);
        if (oldPayInfo != null) {
            oldPayInfo.setPi_status(status);
            DBUtil.getPayInfoDao().update(oldPayInfo);
        }
        if (oldPayCode != null) {
            oldPayCode.setPc_status(status);
            update(oldPayCode);
        } else {
            // The null key lets greenDAO assign one when the row is inserted.
            TPayCodeEntity item = new TPayCodeEntity(null, orderNo, status, "");
            insert(item);
        }
    }


}
