/*
 * Serializable result holder with a message, an int data value, a sign-in score kept as a String,
 * and a list of OListenKeyBean entries.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;
import java.util.List;

public class KeyCodeParser implements Serializable {

    private static final long serialVersionUID = 853708064592721146L;

    private String iSignInScore;

    public String getiSignInScore() {
        return iSignInScore;
    }

    public void setiSignInScore(String iSignInScore) {
        this.iSignInScore = iSignInScore;
    }

    private String sMsg;

    public String getsMsg() {
        return sMsg;
    }

    public void setsMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    private int data;    //返回的数据

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    private List<OListenKeyBean> oListenKey;

    /**
     * Returns the stored list itself, and the setter keeps the caller's list, so edits are shared
     * both ways; it stays null until set.
     */
    public List<OListenKeyBean> getOListenKey() {
        return oListenKey;
    }

    public void setOListenKey(List<OListenKeyBean> oListenKey) {
        this.oListenKey = oListenKey;
    }


}
