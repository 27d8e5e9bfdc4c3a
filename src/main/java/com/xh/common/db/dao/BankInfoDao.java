/*
 * Replaces all TBankEntity rows with a new list. deleteAll always runs first, and insert runs only
 * when the list is non-empty, so an empty list just clears the table.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.TBankEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class BankInfoDao extends BaseFunction<TBankEntity, Long>{


    public BankInfoDao(AbstractDao dao) {
        super(dao);
    }

    public void insertAllAfterDelete(List<TBankEntity> datas) {
        deleteAll();
        if (!Utils.isListEmpty(datas)) {
            insert(datas);
        }

    }
}
