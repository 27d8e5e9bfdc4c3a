/*
 * Collects one homework submission: course, student, instructor and difficulty ids, time strings,
 * a feedback bean, a score bean, classroom answers as nested lists, after-class answers as a flat
 * list, a student-minute string, a node count and two listen counters. Most setters return this,
 * so a submission can be built in one chained expression. setiTotalNode, setsStudentMinute and the
 * two listen-counter setters return void and end such a chain. Nested beans and lists are stored
 * by reference and are all Serializable, so the whole submission serializes as one object graph.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HWorkBean implements Serializable{
    /**
     * Fixed stream version id; stored instances stop deserializing if it changes.
     */
    private static final long serialVersionUID = -8568328041249791242L;
    private int iMyCourseId;
    private int iStudentId;
    private int iCourseId;
    private int iSayId;
    private int iDifficultyId;
    private int iTest;
    private String tSchoolTime;
    private HWFeedBackBean oFeedback;
    private HWScoreBean oScore;
    /**
     * The outer list groups the classroom answers and each inner list holds HWorkContentBean
     * entries; the after-class field below is a single flat list instead.
     */
    private ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer;
    private ArrayList<HWorkContentBean> oAfterclassAnswer;
    private String sStudentMinute;
    private int iTotalNode;
    private int iInstructorId;
    /**
     * 记录签到时间
     */
    private String tSignInTime;
    // 听讲解
    private int iListenExplainNumber = 0;
    // 重新收听
    private int iListenAgainNumber = 0;

    public int getiMyCourseId() {
        return iMyCourseId;
    }

    public int getiInstructorId () {
        return iInstructorId;
    }

    /**
     * Setters like this one return this, so calls chain, for example new
     * HWorkBean().setiMyCourseId(5).setiStudentId(9).
     */
    public HWorkBean setiInstructorId (int iInstructorId) {
        this.iInstructorId = iInstructorId;
        return this;
    }

    public HWorkBean setiMyCourseId(int iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
        return this;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    public HWorkBean setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
        return this;
    }

    public int getiCourseId() {
        return iCourseId;
    }

    public HWorkBean setiCourseId(int iCourseId) {
        this.iCourseId = iCourseId;
        return this;
    }

    public int getiSayId() {
        return iSayId;
    }

    public HWorkBean setiSayId(int iSayId) {
        this.iSayId = iSayId;
        return this;
    }

    public int getiTotalNode() {
        return iTotalNode;
    }

    /**
     * Returns void, so it cannot sit inside a chain of the setters that return this.
     */
    public void setiTotalNode(int iTotalNode) {
        this.iTotalNode = iTotalNode;
    }

    /**
     * Starts at 0 from its initializer, the same value the field would get without one. The void
     * setter overwrites rather than increments, so to count, callers must read the value, add to
     * it and write it back.
     */
    public int getiListenExplainNumber() {
        return iListenExplainNumber;
    }

    public void setiListenExplainNumber(int iListenExplainNumber) {
        this.iListenExplainNumber = iListenExplainNumber;
    }

    public int getiListenAgainNumber() {
        return iListenAgainNumber;
    }

    public void setiListenAgainNumber(int iListenAgainNumber) {
        this.iListenAgainNumber = iListenAgainNumber;
    }

    public int getiDifficultyId() {
        return iDifficultyId;
    }

    public HWorkBean setiDifficultyId(int iDifficultyId) {
        this.iDifficultyId = iDifficultyId;
        return this;
    }

    public int getiTest() {
        return iTest;
    }

    public HWorkBean setiTest(int iTest) {
        this.iTest = iTest;
        return this;
    }

    public String gettSchoolTime() {
        return tSchoolTime;
    }

    public HWorkBean settSchoolTime(String tSchoolTime) {
        this.tSchoolTime = tSchoolTime;
        return this;
    }

    public HWFeedBackBean getoFeedback() {
        return oFeedback;
    }

    public HWorkBean setoFeedback(HWFeedBackBean oFeedback) {
        this.oFeedback = oFeedback;
        return this;
    }

    public HWScoreBean getoScore() {
        return oScore;
    }

    public HWorkBean setoScore(HWScoreBean oScore) {
        this.oScore = oScore;
        return this;
    }

    /**
     * Returns the stored nested list itself, so changes made through it alter this submission.
     */
    public ArrayList<ArrayList<HWorkContentBean>> getoClassroomAnswer() {
        return oClassroomAnswer;
    }

    public HWorkBean setoClassroomAnswer(ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer) {
        this.oClassroomAnswer = oClassroomAnswer;
        return this;
    }

    public ArrayList<HWorkContentBean> getoAfterclassAnswer() {
        return oAfterclassAnswer;
    }

    public HWorkBean setoAfterclassAnswer(ArrayList<HWorkContentBean> oAfterclassAnswer) {
        this.oAfterclassAnswer = oAfterclassAnswer;
        return this;
    }

    public String gettSignInTime () {
        return tSignInTime;
    }

    public HWorkBean settSignInTime (String tSignInTime) {
        this.tSignInTime = tSignInTime;
        return this;
    }

    public String getsStudentMinute() {
        return sStudentMinute;
    }

    public void setsStudentMinute(String sStudentMinute) {
        this.sStudentMinute = sStudentMinute;
    }

    /**
     * Prints the ids, the school time, the nested beans, both answer lists and sStudentMinute. It
     * leaves out iTotalNode, iInstructorId, tSignInTime and the two listen counters.
     */
    @Override
    public String toString() {
        return "HWorkBean{" +
                "iMyCourseId=" + iMyCourseId +
                ", iStudentId=" + iStudentId +
                ", iCourseId=" + iCourseId +
                ", iSayId=" + iSayId +
                ", iDifficultyId=" + iDifficultyId +
                ", iTest=" + iTest +
                ", tSchoolTime='" + tSchoolTime + '\'' +
                ", oFeedback=" + oFeedback +
                ", oScore=" + oScore +
                ", oClassroomAnswer=" + oClassroomAnswer +
                ", oAfterclassAnswer=" + oAfterclassAnswer +
                ", sStudentMinute=" + sStudentMinute +
                '}';
    }
}
