/*
 * Describes one answered question: node, topic, sub-topic and assist-topic ids, the answer text, a
 * type code, online and local annotations, time spent, a first-try result code, a
 * wrong-question-book flag, an upload flag, an input mode and a listen count. Most setters return
 * this for chaining, while those for input mode, local annotation, upload and listen count return
 * void. HWorkBean holds these objects in its classroom and after-class answer lists.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class HWorkContentBean implements Serializable {
    private static final long serialVersionUID = 1083564527538237189L;
    private int iNodeId;
    private int iTopicId;
    /**
     * Held as a String while the other ids are ints, so its default is null rather than 0.
     */
    private String iSonTopicId;
    private int iAssistTopicId;
    private String sResult;
    private int iType;  // 题目类型：1：编程题；2：填空题；3：选择题 4：理论题11,编程题9 |理论看板题
    private String sPostil; // 线上批注，只需要在全部题目同步接口请求和全部题目返回时使用
    private int iDoWorkTime; // 答题耗时，单位：毫秒
    /**
     * Unset beans hold 0 here and in iJoinErrorGather, which matches neither of the listed codes 1
     * and 2.
     */
    private int iRight; // 客观题第一次做题是否得分，1：答对，2：答错，当题目属于客观题时以此标签为准
    private int iJoinErrorGather; // 是否加入错题本，1：加入，2：不加入
    private String sLocalPostil;// 保存线下批注的本地地址，如果同步服务端本地地址置空
    private boolean isUpload;// 保存该题是否已上传到服务端
    /**
     * Defaults to 0, outside the listed values 1 and 2, until setInputMode is called.
     */
    private int inputMode; // 输入方式：1：键盘输入；2：手写。
    /**
     * Read and written only through getiListenCommentNum and setiListenCommentNum.
     */
    private int iListenExplainNum;
    public int getInputMode() {
        return inputMode;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    /**
     * 节点编号
     */
    public int getiNodeId() {
        return iNodeId;
    }

    /**
     * Returns this, so an answer can be built as new
     * HWorkContentBean().setiNodeId(3).setiTopicId(12).setsResult(text).
     */
    public HWorkContentBean setiNodeId(int iNodeId) {
        this.iNodeId = iNodeId;
        return this;
    }

    /**
     * 题目编号
     */
    public int getiTopicId() {
        return iTopicId;
    }

    public HWorkContentBean setiTopicId(int iTopicId) {
        this.iTopicId = iTopicId;
        return this;
    }

    public String getiSonTopicId() {
        return iSonTopicId;
    }

    public HWorkContentBean setiSonTopicId(String iSonTopicId) {
        this.iSonTopicId = iSonTopicId;
        return this;
    }

    public int getiAssistTopicId() {
        return iAssistTopicId;
    }

    public HWorkContentBean setiAssistTopicId(int iAssistTopicId) {
        this.iAssistTopicId = iAssistTopicId;
        return this;
    }

    /**
     * 题目内容
     */
    public String getsResult() {
        return sResult;
    }

    public HWorkContentBean setsResult(String sResult) {
        this.sResult = sResult;
        return this;
    }

    /**
     * 题目类型：1：编程题；2：填空题；3：选择题 4：理论题11,编程题9 |理论看板题
     */
    public int getiType() {
        return iType;
    }

    public HWorkContentBean setiType(int iType) {
        this.iType = iType;
        return this;
    }

    public String getsPostil() {
        return sPostil;
    }

    public HWorkContentBean setsPostil(String sPostil) {
        this.sPostil = sPostil;
        return this;
    }

    public String getsLocalPostil() {
        return sLocalPostil;
    }

    public void setsLocalPostil(String sLocalPostil) {
        this.sLocalPostil = sLocalPostil;
    }

    /**
     * Defaults to false, so a newly built answer counts as not uploaded until setUpload(true) is
     * called.
     */
    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * 答题耗时，单位：毫秒
     */

    public int getiDoWorkTime() {
        return iDoWorkTime;
    }

    /**
     * The field comment gives the value in milliseconds; as an int it holds at most 2147483647 ms,
     * about 24.8 days.
     */
    public HWorkContentBean setiDoWorkTime(int iDoWorkTime) {
        this.iDoWorkTime = iDoWorkTime;
        return this;
    }

    /**
     * 客观题第一次做题是否得分，1：答对，2：答错，当题目属于客观题时以此标签为准
     */

    public int getiRight() {
        return iRight;
    }

    public HWorkContentBean setiRight(int iRight) {
        this.iRight = iRight;
        return this;
    }

    /**
     * 是否加入错题本，1：加入，2：不加入
     */
    public int getiJoinErrorGather() {
        return iJoinErrorGather;
    }

    public HWorkContentBean setiJoinErrorGather(int iJoinErrorGather) {
        this.iJoinErrorGather = iJoinErrorGather;
        return this;
    }
    public int getiListenCommentNum() {
        return iListenExplainNum;
    }

    public void setiListenCommentNum(int iListenCommentNum) {
        this.iListenExplainNum = iListenCommentNum;
    }

    /**
     * Prints ten of the fields and leaves out sLocalPostil, isUpload, inputMode and
     * iListenExplainNum; the int iAssistTopicId is printed inside quotes, as in
     * iAssistTopicId='7'.
     */
    @Override
    public String toString() {
        return "HWorkContentBean{" +
                "iNodeId=" + iNodeId +
                ", iTopicId=" + iTopicId +
                ", iSonTopicId=" + iSonTopicId +
                ", iAssistTopicId='" + iAssistTopicId + '\'' +
                ", sResult='" + sResult + '\'' +
                ", iType=" + iType +
                ", sPostil=" + sPostil +
                ", iDoWorkTime=" + iDoWorkTime +
                ", iRight=" + iRight +
                ", iJoinErrorGather=" + iJoinErrorGather +
                '}';
    }
}
