/*
 * Contract for course payment, keyed by order code: payment info loaded locally or from the
 * network, plus a bank list. Every result goes through the single nested listener.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.TBankEntity;

import java.util.List;

public interface ICoursePayModel {
    void doGetLocalPayInfo(String orderCode,ICoursePayModelListener mListener);

    void doGetNetPayInfo(String orderCode,ICoursePayModelListener mListener);

    void doGetBankInfoList(ICoursePayModelListener mListener);

    interface ICoursePayModelListener{
        void onGetLocalPayInfo(PayInfoEntity payInfoEntity);

        void onGetNetPayInfoSuccess(PayInfoEntity payInfoEntity);

        void onGetNetPayInfoFail(String errMsg);

        void onGetBankInfoList(List<TBankEntity> tBankEntityList);
    }
}
