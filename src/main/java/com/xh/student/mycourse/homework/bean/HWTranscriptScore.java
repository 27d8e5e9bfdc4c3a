/*
 * Holds transcript scores as Strings for sign-in, attend, work and total. It also keeps a float
 * list of attend scores alongside the String one, and every setter returns this for chaining.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HWTranscriptScore implements Serializable {
    private static final long serialVersionUID = -2650728599981948909L;
    /**
     * Scores are kept as text, so no arithmetic or range check happens here; any parsing is left
     * to whoever reads them.
     */
    private String iSignInScore;
    private String iAttendScore;
    /**
     * Separate from the iAttendScore String; setting one does not touch the other.
     */
    private ArrayList<Float> oAttendScore;

    private String iWorkScore;
    private String iTotalScore;

    public String getiSignInScore() {
        return iSignInScore;
    }

    public HWTranscriptScore setiSignInScore(String iSignInScore) {
        this.iSignInScore = iSignInScore;
        return this;
    }

    public String getiAttendScore() {
        return iAttendScore;
    }

    public HWTranscriptScore setiAttendScore(String iAttendScore) {
        this.iAttendScore = iAttendScore;
        return this;
    }

    public ArrayList<Float> getoAttendScore() {
		return oAttendScore;
	}

	public HWTranscriptScore setoAttendScore(ArrayList<Float> oAttendScore) {
		this.oAttendScore = oAttendScore;
		return this;
	}

	public String getiWorkScore() {
        return iWorkScore;
    }

    public HWTranscriptScore setiWorkScore(String iWorkScore) {
        this.iWorkScore = iWorkScore;
        return this;
    }

    public String getiTotalScore() {
        return iTotalScore;
    }

    public HWTranscriptScore setiTotalScore(String iTotalScore) {
        this.iTotalScore = iTotalScore;
        return this;
    }
}
