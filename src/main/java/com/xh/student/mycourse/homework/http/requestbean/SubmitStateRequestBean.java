/*
 * Carries the values of a SubmitState request: ids, two time strings, counts, status ints and a
 * float score, fifteen fields in all, each exposed through a plain getter and setter. The
 * fourteen-argument constructor sets every field except iDifficultyId, which only setiDifficultyId
 * changes. The no-argument constructor leaves ints at 0, the float at 0.0 and Strings null.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class SubmitStateRequestBean extends BaseRequestBean {

    /**
     * iStudentId : 1130308
     * iMyCourseId : 28488
     * iCourseId : 28488
     * iSayId : 5
     * tSchoolTime : 03月27日 - 04月02日
     * iCurrentStatus : 1
     * iTest : 0
     * iTotalNode : 7
     * iClearData : 0
     * iSignIn : 1
     * tSignTime : 03月27日 16:45
     * iErrorNumber : 9
     * iTotalTopic : 23
     * iScore : 0.5
     */

    private String iStudentId;
    private int iMyCourseId;
    private int iCourseId;
    private int iSayId;
    /**
     * tSchoolTime and tSignTime are stored as given text; no date parsing happens here.
     */
    private String tSchoolTime;
    /**
     * These status ints accept any value; nothing in this class checks a range.
     */
    private int iCurrentStatus;
    private int iTest;
    private int iTotalNode;
    private int iClearData;
    private int iSignIn;
    private String tSignTime;
    private int iErrorNumber;
    private int iTotalTopic;
    /**
     * Stored as a float, so a fractional value such as 0.5 is kept; the constructor takes it as
     * its last argument.
     */
    private float iScore;
    /**
     * Not covered by the sample or the constructor; stays 0 unless setiDifficultyId is called.
     */
    private int iDifficultyId;


    /**
     * Fields hold Java defaults until setters fill them.
     */
    public SubmitStateRequestBean(){


    }

    /**
     * Ten of the fourteen parameters are ints, several in long runs such as iCurrentStatus, iTest,
     * iTotalNode, iClearData and iSignIn, so a misplaced argument compiles; check each by position
     * against the field list.
     */
    public SubmitStateRequestBean(String iStudentId, int iMyCourseId, int iCourseId, int iSayId,
                                  String tSchoolTime, int iCurrentStatus, int iTest, int iTotalNode,
                                  int iClearData, int iSignIn, String tSignTime, int iErrorNumber,
                                  int iTotalTopic, float iScore) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
        this.tSchoolTime = tSchoolTime;
        this.iCurrentStatus = iCurrentStatus;
        this.iTest = iTest;
        this.iTotalNode = iTotalNode;
        this.iClearData = iClearData;
        this.iSignIn = iSignIn;
        this.tSignTime = tSignTime;
        this.iErrorNumber = iErrorNumber;
        this.iTotalTopic = iTotalTopic;
        this.iScore = iScore;
    }


    /**
     * iStudentId is a String in this bean, as in AskListRequestBean and HWFinishedRequestBean.
     */
    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public int getiMyCourseId() {
        return iMyCourseId;
    }

    public void setiMyCourseId(int iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
    }

    public int getiCourseId() {
        return iCourseId;
    }

    public void setiCourseId(int iCourseId) {
        this.iCourseId = iCourseId;
    }

    public int getiSayId() {
        return iSayId;
    }

    public void setiSayId(int iSayId) {
        this.iSayId = iSayId;
    }

    public String gettSchoolTime() {
        return tSchoolTime;
    }

    public void settSchoolTime(String tSchoolTime) {
        this.tSchoolTime = tSchoolTime;
    }

    public int getiCurrentStatus() {
        return iCurrentStatus;
    }

    public void setiCurrentStatus(int iCurrentStatus) {
        this.iCurrentStatus = iCurrentStatus;
    }

    public int getiTest() {
        return iTest;
    }

    public void setiTest(int iTest) {
        this.iTest = iTest;
    }

    public int getiTotalNode() {
        return iTotalNode;
    }

    public void setiTotalNode(int iTotalNode) {
        this.iTotalNode = iTotalNode;
    }

    public int getiClearData() {
        return iClearData;
    }

    public void setiClearData(int iClearData) {
        this.iClearData = iClearData;
    }

    public int getiSignIn() {
        return iSignIn;
    }

    public void setiSignIn(int iSignIn) {
        this.iSignIn = iSignIn;
    }

    public String gettSignTime() {
        return tSignTime;
    }

    public void settSignTime(String tSignTime) {
        this.tSignTime = tSignTime;
    }

    public int getiErrorNumber() {
        return iErrorNumber;
    }

    public void setiErrorNumber(int iErrorNumber) {
        this.iErrorNumber = iErrorNumber;
    }

    public int getiTotalTopic() {
        return iTotalTopic;
    }

    public void setiTotalTopic(int iTotalTopic) {
        this.iTotalTopic = iTotalTopic;
    }

    public float getiScore() {
        return iScore;
    }

    /**
     * A double literal needs an f suffix or a cast to be passed here, for example setiScore(0.5f).
     */
    public void setiScore(float iScore) {
        this.iScore = iScore;
    }

    /**
     * Reads 0 unless setiDifficultyId ran, since the constructor does not touch this field.
     */
    public int getiDifficultyId() {
        return iDifficultyId;
    }

    public void setiDifficultyId(int iDifficultyId) {
        this.iDifficultyId = iDifficultyId;
    }
}
