/*
 * Holds a single order number string, passed to the constructor or set afterwards; the no-argument
 * constructor leaves it null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 订单支付二维码
 */

public class PayCodeReqBean extends BaseRequestBean {
    private String iOrderNo;

    public PayCodeReqBean() {
    }

    public PayCodeReqBean(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }

    public String getiOrderNo() {
        return iOrderNo;
    }

    public void setiOrderNo(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }
}
