/*
 * Supplies an order's payment details and the list of banks, either from the database or from the
 * network. The network path gives the listener the bank list and the payment info, then stores
 * both.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetPayInfoParser;
import com.xh.student.mycourse.model.ICoursePayModel;
import com.xh.xhcore.common.util.XHLog;

/**
 * 课程支付购买Model
 */

public class CoursePayModel implements ICoursePayModel {
    /**
     * Log tag shared by both network callbacks.
     */
    public static final String TAG = "CoursePayModel";

    @Override
    public void doGetLocalPayInfo(String gr_no_or_or_no, ICoursePayModelListener listener) {
        if (listener != null) {
            // The local payment info is looked up by the same order number used for the network
            // request.
            listener.onGetLocalPayInfo(DBUtil.getPayInfoDao().queryByOrderId(gr_no_or_or_no));
        }
    }

    @Override
    public void doGetNetPayInfo(String gr_no_or_or_no, final ICoursePayModelListener listener) {
        CommonReqUtils.getPayInfoByOrderId(gr_no_or_or_no, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    GetPayInfoParser parser = new GetPayInfoParser(new JsonObject(parse));
                    // The bank list is delivered before the payment info. Both come from the same
                    // parsed response.
                    if (listener != null)
                        listener.onGetBankInfoList(parser.getBankLists());
                    if (listener != null)
                        listener.onGetNetPayInfoSuccess(parser.getPayInfo());

                    // Storing happens after both callbacks. An exception while storing is caught
                    // by the catch block below and reported as a parse failure.
                    DBUtil.getPayInfoDao().insertAllAfterDeleteAll(parser.getPayInfo());
                    DBUtil.getsBankInfoDao().insertAllAfterDelete(parser.getBankLists());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onGetNetPayInfoFail("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (listener != null) {
                    listener.onGetNetPayInfoFail(errorStr);
                }
            }
        });
    }

    @Override
    public void doGetBankInfoList(ICoursePayModelListener listener) {
        if (listener != null) {
            // Returns every stored bank row, which is what the most recent successful network call
            // saved.
            listener.onGetBankInfoList(DBUtil.getsBankInfoDao().queryAll());
        }

    }
}
