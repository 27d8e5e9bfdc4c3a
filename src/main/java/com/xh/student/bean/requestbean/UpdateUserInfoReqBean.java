/*
 * Collects three phone number strings, for father, mother and another contact, each with its own
 * getter and setter; any not set stays null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 设置-修改信息
 */

public class UpdateUserInfoReqBean extends BaseRequestBean {

    private String sFatherPhone;
    private String sMotherPhone;
    private String sOtherPhone;

    public String getsMotherPhone() {
        return sMotherPhone;
    }

    public void setsMotherPhone(String sMotherPhone) {
        this.sMotherPhone = sMotherPhone;
    }

    /**
     * Nothing here checks the numbers' format or that at least one is given.
     */
    public String getsFatherPhone() {
        return sFatherPhone;
    }

    public void setsFatherPhone(String sFatherPhone) {
        this.sFatherPhone = sFatherPhone;
    }

    public String getsOtherPhone() {
        return sOtherPhone;
    }

    public void setsOtherPhone(String sOtherPhone) {
        this.sOtherPhone = sOtherPhone;
    }
}
