/*
 * Requests a scan-to-pay code for an order, or asks whether an order has been paid, and records
 * the result in the local pay-code table before telling an optional listener. Both methods send a
 * request bean that carries only the order number through HttpBaseReq. Each reply is handled in an
 * asynchronous callback. The fetch step writes a new TPayCodeEntity through
 * insertAllAfterDeleteAll. The check step passes the returned status and the order number to
 * updateStateAfterCheck. Neither listener callback carries data, so callers read the outcome back
 * from the pay-code table.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.TPayCodeEntity;
import com.xh.student.bean.requestbean.PayCodeReqBean;
import com.xh.student.mycourse.model.IPayCodeModel;

public class PayCodeModel implements IPayCodeModel {
    @Override
    public void doGetNetPayCodeInfo(final String orderNo, int payType, final IPayCodeModelListener listener) {
        PayCodeReqBean payCodeReqBean = new PayCodeReqBean();
        payCodeReqBean.setiOrderNo(orderNo);
        final String url;
        final String parseStr;
        // A payType of 1 picks the Alipay endpoint and the sAlipayScanUrl reply field. Any other
        // value, for example 2 or 0, falls to the WeChat pair. url and parseStr are set together
        // so the URL is always read from the field that matches the endpoint called.
        if (payType == 1) {
            url = "/student/pay/alipay-scan";
            parseStr = "sAlipayScanUrl";
        } else {
            url = "/student/pay/wechat-scan";
            parseStr = "sWechatScanUrl";
        }
        HttpBaseReq<PayCodeReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", url, payCodeReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    int status = jsonObject.optInt("iStatus");
                    String payUrl = jsonObject.optString(parseStr);
                    // The entity gets null as its first argument, then the order number captured
                    // from the outer call, the reply status and the chosen URL.
                    TPayCodeEntity payCode = new TPayCodeEntity(null, orderNo, status, payUrl);
                    // The table is written before the listener is notified, so a listener that
                    // queries the pay-code table sees this row.
                    DBUtil.getTPayCodeDao().insertAllAfterDeleteAll(payCode);
                    if (listener != null) {
                        listener.onGetNetPayCodeInfoSuccess();
                    }
                } catch (Exception e) {
                    // An exception from parsing or from the database write is not rethrown. It is
                    // reported through the failed callback with a fixed parse-error text.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onGetNetPayCodeInfoFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (listener != null) {
                    // Only the error text reaches the listener; errorCode is dropped here.
                    listener.onGetNetPayCodeInfoFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void doCheckPayState(final String orderNo, final IPayCodeModelListener listener) {
        PayCodeReqBean payCodeReqBean = new PayCodeReqBean();
        payCodeReqBean.setiOrderNo(orderNo);
        HttpBaseReq<PayCodeReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/pay/check-order-pay", payCodeReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    JsonObject jsonObject = new JsonObject(parse);
                    int status = jsonObject.optInt("iStatus");
                    // The listener gets no status value, so it must reread the table to learn the
                    // checked state.
                    DBUtil.getTPayCodeDao().updateStateAfterCheck(status, orderNo);
                    if (listener != null) {
                        listener.onCheckPayStateSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onCheckPayStateFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (listener != null) {
                    listener.onCheckPayStateFailed(errorStr);
                }
            }
        });
    }
}
