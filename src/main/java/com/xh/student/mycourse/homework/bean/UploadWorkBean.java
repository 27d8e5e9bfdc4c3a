/*
 * Builds a serializable upload payload from an HWorkBean. The constructor copies the course,
 * student, timing, count, feedback, score and classroom-answer values directly, then wraps each
 * after-class HWorkContentBean in a new nested HomeWorkContentBean. The nested class copies a
 * fixed set of per-answer fields, so only those fields reach the payload, and it exposes no
 * getters or setters.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadWorkBean implements Serializable {

    private static final long serialVersionUID = -1481549902287625838L;

    private int iMyCourseId;//班级课程表Id
    private int iStudentId;
    private int iCourseId;
    private int iInstructorId;
    private int iSayId;
    private int iDifficultyId;
    private int iTest;
    private String tSchoolTime;//上课时间
    private String tSignInTime; //登录时间
    private int iTotalNode;
    private int iListenExplainNumber;//听题中讲次数
    private int iListenAgainNumber;//重听次数
    private String sStudentMinute;
    private HWFeedBackBean oFeedback;
    private HWScoreBean oScore;
    private ArrayList<ArrayList<HWorkContentBean>> oClassroomAnswer;
    /**
     * Initialized empty so the constructor can append to it; an HWorkBean with no after-class
     * answers leaves it empty rather than null.
     */
    private ArrayList<HomeWorkContentBean> oAfterclassAnswer = new ArrayList<>();

    public UploadWorkBean(HWorkBean hWorkBean) {
        this.iMyCourseId = hWorkBean.getiMyCourseId();
        this.iStudentId = hWorkBean.getiStudentId();
        this.iCourseId = hWorkBean.getiCourseId();
        this.iInstructorId = hWorkBean.getiInstructorId();
        this.iSayId = hWorkBean.getiSayId();
        this.iDifficultyId = hWorkBean.getiDifficultyId();
        this.iTest = hWorkBean.getiTest();
        this.tSchoolTime = hWorkBean.gettSchoolTime();
        this.tSignInTime = hWorkBean.gettSignInTime();
        this.iTotalNode = hWorkBean.getiTotalNode();
        this.iListenExplainNumber = hWorkBean.getiListenExplainNumber();
        this.iListenAgainNumber = hWorkBean.getiListenAgainNumber();
        this.sStudentMinute = hWorkBean.getsStudentMinute();
        this.oFeedback = hWorkBean.getoFeedback();
        this.oScore = hWorkBean.getoScore();
        // Holds whatever list the getter returns; classroom answers get no per-element conversion,
        // unlike the after-class ones below.
        this.oClassroomAnswer = hWorkBean.getoClassroomAnswer();
        // getoAfterclassAnswer must not return null, because the for-each loop would then throw
        // NullPointerException. The wrapped answers keep their original order.
        final ArrayList<HWorkContentBean> hWorkContentBeen = hWorkBean.getoAfterclassAnswer();
        for (HWorkContentBean hWorkContentBean : hWorkContentBeen) {
            final HomeWorkContentBean homeWorkContentBean = new HomeWorkContentBean(hWorkContentBean);
            this.oAfterclassAnswer.add(homeWorkContentBean);
        }
    }

    /**
     * A non-static inner class, so each instance is created through an enclosing UploadWorkBean,
     * as the constructor above does.
     */
    public class HomeWorkContentBean implements Serializable {

        private static final long serialVersionUID = 7976361614544023746L;

        public HomeWorkContentBean(HWorkContentBean hWorkContentBean) {
            this.iNodeId = hWorkContentBean.getiNodeId();
            this.iTopicId = hWorkContentBean.getiTopicId();
            this.iSonTopicId = hWorkContentBean.getiSonTopicId();
            this.iAssistTopicId = hWorkContentBean.getiAssistTopicId();
            this.iType = hWorkContentBean.getiType();
            this.sResult = hWorkContentBean.getsResult();
            this.sPostil = hWorkContentBean.getsPostil();
            this.iDoWorkTime = hWorkContentBean.getiDoWorkTime();
            this.iRight = hWorkContentBean.getiRight();
            this.iJoinErrorGather = hWorkContentBean.getiJoinErrorGather();
            // The source value comes from getiListenCommentNum but is stored as iListenExplainNum,
            // so renaming either side must keep this mapping.
            this.iListenExplainNum = hWorkContentBean.getiListenCommentNum();
        }

        private int iNodeId;
        private int iTopicId;
        /**
         * A String here, unlike the int topic ids beside it.
         */
        private String iSonTopicId;
        private int iAssistTopicId;
        private int iType;//0(老师笔迹),1(学生答案),2(语音),3(视频)
        private String sResult;
        private String sPostil;
        private int iDoWorkTime;
        private int iRight;
        private int iJoinErrorGather;
        private int iListenExplainNum;//听讲次数
    }
}
