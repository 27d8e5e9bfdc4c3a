/*
 * Wraps one order number as a string, set by the one-argument constructor or by setiOrderNo; with
 * the empty constructor it stays null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 获取订单支付信息
 */

public class PayInfoReqBean extends BaseRequestBean {
    private String iOrderNo;

    public PayInfoReqBean(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }

    public PayInfoReqBean() {
    }

    public String getiOrderNo() {
        return iOrderNo;
    }

    public void setiOrderNo(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }
}
