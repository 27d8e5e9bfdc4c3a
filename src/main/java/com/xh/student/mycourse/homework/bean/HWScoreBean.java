/*
 * Groups three scores: an int sign-in score, a list of float attend scores and a float work score.
 * Every setter returns this for chaining.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HWScoreBean implements Serializable {
    private static final long serialVersionUID = -5429056666519669241L;

    private int iSignInScore;
    private ArrayList<Float> iAttendScore;
    private float iWorkScore;

    public int getiSignInScore() {
        return iSignInScore;
    }

    public HWScoreBean setiSignInScore(int iSignInScore) {
        this.iSignInScore = iSignInScore;
        return this;
    }

    public ArrayList<Float> getiAttendScore() {
        return iAttendScore;
    }

    public HWScoreBean setiAttendScore(ArrayList<Float> iAttendScore) {
        this.iAttendScore = iAttendScore;
        return this;
    }

    public float getiWorkScore() {
        return iWorkScore;
    }

    public HWScoreBean setiWorkScore(float iWorkScore) {
        this.iWorkScore = iWorkScore;
        return this;
    }

    /**
     * The attend list is printed through ArrayList.toString inside single quotes, so [1.5, 2.0]
     * appears as iAttendScore='[1.5, 2.0]', and a null list appears as 'null'.
     */
    @Override
    public String toString() {
        return "HWScoreBean{" +
                "iSignInScore=" + iSignInScore +
                ", iAttendScore='" + iAttendScore + '\'' +
                ", iWorkScore=" + iWorkScore +
                '}';
    }
}
