/*
 * Serializable pair of a node number and a reveal-rule string, with getters and setters and a
 * toString that prints both fields.
 */
package com.xh.student.bean.parsebean;

import java.io.Serializable;

public class OListenKeyBean implements Serializable {

    private static final long serialVersionUID = -6485379795946785237L;

    /**
     * 节点编号,也就是某个课程对应的节点list中的某个下标
     */
    private int iNodeNo;
    /**
     * 开放规则
     */
    private String sRevealRule;

    public int getINodeNo() {
        return iNodeNo;
    }

    public void setINodeNo(int iNodeNo) {
        this.iNodeNo = iNodeNo;
    }

    public String getSRevealRule() {
        return sRevealRule;
    }

    public void setSRevealRule(String sRevealRule) {
        this.sRevealRule = sRevealRule;
    }

    /**
     * The rule is wrapped in single quotes, so a null rule prints as 'null'.
     */
    @Override
    public String toString() {
        return "OListenKeyBean{" +
                "iNodeNo=" + iNodeNo +
                ", sRevealRule='" + sRevealRule + '\'' +
                '}';
    }
}
