/*
 * Carries two int difficulty ratings, one for hearing and one for work, with setters that return
 * this so both can be set in one chained expression.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class HWFeedBackBean implements Serializable {
    private static final long serialVersionUID = 4806216408422078066L;

    public int getiHearDifficulty() {
        return iHearDifficulty;
    }

    public HWFeedBackBean setiHearDifficulty(int iHearDifficulty) {
        this.iHearDifficulty = iHearDifficulty;
        return this;
    }

    public int getiWorkDifficulty() {
        return iWorkDifficulty;
    }

    public HWFeedBackBean setiWorkDifficulty(int iWorkDifficulty) {
        this.iWorkDifficulty = iWorkDifficulty;
        return this;
    }

    private  int iHearDifficulty;
    private int iWorkDifficulty;

    /**
     * Prints both ratings; values 2 and 3 give HWFeedBackBean{iHearDifficulty=2,
     * iWorkDifficulty=3}.
     */
    @Override
    public String toString() {
        return "HWFeedBackBean{" +
                "iHearDifficulty=" + iHearDifficulty +
                ", iWorkDifficulty=" + iWorkDifficulty +
                '}';
    }
}
