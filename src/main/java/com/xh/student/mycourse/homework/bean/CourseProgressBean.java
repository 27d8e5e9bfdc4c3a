/*
 * Holds one course-progress record: course, student and instructor ids, time strings, sign-in
 * state, per-node progress entries, classroom answers in nested lists, listen-key entries and a
 * list of float attend scores. It is filled either one field at a time through void setters or all
 * at once through the full constructor. It is read back through plain getters that hand out the
 * stored objects themselves. CourseProgressParse wraps one instance under the JSON key "data", and
 * the class is Serializable so a whole record can be passed or stored as one object.
 */
package com.xh.student.mycourse.homework.bean;

import com.xh.common.http.BaseRequestBean;
import com.xh.student.bean.parsebean.OListenKeyBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseProgressBean extends BaseRequestBean implements Serializable {
    /**
     * Fixed stream version id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -9052766840163085951L;
    private int iTotalNode;
    private int iTest;
    private int iClearData;
    private String tSchoolTime;
    private int iMyCourseId;
    private int iStudentId;
    private int iCourseId;
    private int iInstructorId;
    private int iSayId;
    private int iDifficultyId;
    private int iCurrentStatus;
    private int iSignIn;
    private String tSignInTime;
    private List<ProgressBean> oProgress;
    /**
     * The outer list holds groups and each inner list holds the HWorkContentBean answers of one
     * group, the same nested shape HWorkBean uses for its field of the same name.
     */
    private ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer;
    private List<OListenKeyBean> oListenKey;
    /**
     * Read and written through getiAttendScore and setiAttendScore, the only accessors that touch
     * this field.
     */
    private ArrayList<Float> oAttendScore;

    /**
     * The no-argument constructor leaves every int at 0 and every String and list at null, so
     * callers must null-check the lists before iterating them.
     */
    public CourseProgressBean () {
    }

    /**
     * Parameters come in the same order as the field declarations. The lists are stored by
     * reference, so later changes made through the caller's list objects also show up in this
     * bean.
     */
    public CourseProgressBean (int iTotalNode, int iTest, int iClearData, String tSchoolTime, int iMyCourseId, int iStudentId, int iCourseId, int iInstructorId, int iSayId, int iDifficultyId,
                               int iCurrentStatus, int iSignIn, String tSignInTime, List<ProgressBean> oProgress, ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer, List<OListenKeyBean> oListenKey,
                               ArrayList<Float> iAttendScore) {
        this.iTotalNode = iTotalNode;
        this.iTest = iTest;
        this.iClearData = iClearData;
        this.tSchoolTime = tSchoolTime;
        this.iMyCourseId = iMyCourseId;
        this.iStudentId = iStudentId;
        this.iCourseId = iCourseId;
        this.iInstructorId = iInstructorId;
        this.iSayId = iSayId;
        this.iDifficultyId = iDifficultyId;
        this.iCurrentStatus = iCurrentStatus;
        this.iSignIn = iSignIn;
        this.tSignInTime = tSignInTime;
        this.oProgress = oProgress;
        this.oClassroomAnswer = oClassroomAnswer;
        this.oListenKey = oListenKey;
        // The last parameter is stored in oAttendScore, the field that the getiAttendScore
        // accessors use.
        this.oAttendScore = iAttendScore;
    }

    public int getiTest () {
        return iTest;
    }

    public void setiTest (int iTest) {
        this.iTest = iTest;
    }

    public int getiMyCourseId () {
        return iMyCourseId;
    }

    public void setiMyCourseId (int iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
    }

    public int getiStudentId () {
        return iStudentId;
    }

    public void setiStudentId (int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public int getiCourseId () {
        return iCourseId;
    }

    public void setiCourseId (int iCourseId) {
        this.iCourseId = iCourseId;
    }

    public int getiInstructorId () {
        return iInstructorId;
    }

    public void setiInstructorId (int iInstructorId) {
        this.iInstructorId = iInstructorId;
    }

    public int getiSayId () {
        return iSayId;
    }

    public void setiSayId (int iSayId) {
        this.iSayId = iSayId;
    }

    public int getiDifficultyId () {
        return iDifficultyId;
    }

    public void setiDifficultyId (int iDifficultyId) {
        this.iDifficultyId = iDifficultyId;
    }

    public int getiCurrentStatus () {
        return iCurrentStatus;
    }

    public void setiCurrentStatus (int iCurrentStatus) {
        this.iCurrentStatus = iCurrentStatus;
    }

    public int getiSignIn () {
        return iSignIn;
    }

    public void setiSignIn (int iSignIn) {
        this.iSignIn = iSignIn;
    }

    public String gettSignInTime () {
        return tSignInTime;
    }

    public void settSignInTime (String tSignInTime) {
        this.tSignInTime = tSignInTime;
    }

    /**
     * Getters such as this one return the stored list itself, not a copy, so edits made by the
     * caller change the bean's state.
     */
    public List<ProgressBean> getoProgress () {
        return oProgress;
    }

    public void setoProgress (List<ProgressBean> oProgress) {
        this.oProgress = oProgress;
    }

    public ArrayList<ArrayList<HWorkContentBean>> getoClassroomAnswer () {
        return oClassroomAnswer;
    }

    public void setoClassroomAnswer (ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer) {
        this.oClassroomAnswer = oClassroomAnswer;
    }

    public String gettSchoolTime () {
        return tSchoolTime;
    }

    public void settSchoolTime (String tSchoolTime) {
        this.tSchoolTime = tSchoolTime;
    }

    public int getiClearData () {
        return iClearData;
    }

    public void setiClearData (int iClearData) {
        this.iClearData = iClearData;
    }

    public int getiTotalNode () {
        return iTotalNode;
    }

    public void setiTotalNode (int iTotalNode) {
        this.iTotalNode = iTotalNode;
    }

    public List<OListenKeyBean> getoListenKey () {
        return oListenKey;
    }

    public void setoListenKey (List<OListenKeyBean> oListenKey) {
        this.oListenKey = oListenKey;
    }

    public ArrayList<Float> getiAttendScore () {
        return oAttendScore;
    }

    public void setiAttendScore (ArrayList<Float> iAttendScore) {
        oAttendScore = iAttendScore;
    }

}
