/*
 * Serializable record of three ints, iNodeId, iStatus and iKeyEnterRight, set either through the
 * three-argument constructor or through the individual setters; the no-argument constructor leaves
 * all three at 0.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class ProgressBean implements Serializable {

    private static final long serialVersionUID = 7293940414818660053L;

    public ProgressBean() {
    }

    /**
     * Arguments go straight to iNodeId, iStatus and iKeyEnterRight, in that order.
     */
    public ProgressBean(int iNodeId, int iStatus, int iKeyEnterRight) {
        this.iNodeId = iNodeId;
        this.iStatus = iStatus;
        this.iKeyEnterRight = iKeyEnterRight;
    }

    public int getiNodeId() {
        return iNodeId;
    }

    public void setiNodeId(int iNodeId) {
        this.iNodeId = iNodeId;
    }

    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getiKeyEnterRight() {
        return iKeyEnterRight;
    }

    public void setiKeyEnterRight(int iKeyEnterRight) {
        this.iKeyEnterRight = iKeyEnterRight;
    }

    private int iNodeId;
    private int iStatus;
    private int iKeyEnterRight;
}
