/*
 * Extends TopicEntity with grading output: a comment string, a reply, a correctness flag, a list
 * of child ZuotiProblem entries for sub-questions, and a back-side comment and reply, each kept
 * both as a Bitmap and as a string. ProblemEntity builds instances and attaches children through
 * setSubContents, and along that path only the top level carries children.
 */
package com.xh.student.mycourse.homework.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ZuotiProblem extends TopicEntity {
    private String topicComment;
    private String reply;
    private boolean result;

    /**
     * Null when there are no sub-questions, because ProblemEntity stores null rather than an empty
     * list; code that iterates it must check for null.
     */
    private ArrayList<ZuotiProblem> subContents;

    /**
     * Each Bitmap has a matching String field that the class never links to it, so setting one
     * leaves the other unchanged.
     */
    private Bitmap backTopicCommentBitmap;
    private String backTopicCommentStr;

    private Bitmap backReplyBitmap;
    private String backReplyStr;

    public String getTopicComment() {
        return topicComment;
    }

    public void setTopicComment(String topicComment) {
        this.topicComment = topicComment;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Bitmap getBackTopicCommentBitmap() {
        return backTopicCommentBitmap;
    }

    public void setBackTopicCommentBitmap(Bitmap backTopicCommentBitmap) {
        this.backTopicCommentBitmap = backTopicCommentBitmap;
    }

    public String getBackTopicCommentStr() {
        return backTopicCommentStr;
    }

    public void setBackTopicCommentStr(String backTopicCommentStr) {
        this.backTopicCommentStr = backTopicCommentStr;
    }

    public Bitmap getBackReplyBitmap() {
        return backReplyBitmap;
    }

    public void setBackReplyBitmap(Bitmap backReplyBitmap) {
        this.backReplyBitmap = backReplyBitmap;
    }

    public String getBackReplyStr() {
        return backReplyStr;
    }

    public void setBackReplyStr(String backReplyStr) {
        this.backReplyStr = backReplyStr;
    }

    public ArrayList<ZuotiProblem> getSubContents() {
        return subContents;
    }

    public void setSubContents(ArrayList<ZuotiProblem> subContents) {
        this.subContents = subContents;
    }

    public ZuotiProblem() {
    }

    public ZuotiProblem(int hoId, int hoParentId, String content,
                        String daoContent, int type, int zydatype, int zyInputMode, int adId, int trId, String courseWareFile, int level, String answerImage) {
        super(hoId, hoParentId, content, daoContent, type, zydatype, zyInputMode, adId, trId, courseWareFile, level, answerImage);
    }

    /**
     * Shorter form that passes 0 for zydatype and zyInputMode and null for answerImage, so
     * zydatype ends up 0 here instead of the field's default of 1.
     */
    public ZuotiProblem(int hoId, int hoParentId, int type, int adId, int trId, String content, String daoContent, String courseWareFile, int level) {
        super(hoId, hoParentId, content, daoContent, type, 0, 0, adId, trId, courseWareFile, level, null);
    }

    /**
     * Covers the comment, reply, result, sub-contents and most inherited fields, recursing into
     * children through the list's own toString. Input mode, answer image and the back-side fields
     * are left out.
     */
    @Override
    public String toString() {
        return "ZuotiProblem [topicComment=" + topicComment + ", reply="
                + reply + ", result=" + result + ", subContents=" + subContents
                + ", getHoId()=" + getHoId() + ", getContent()=" + getContent()
                + ", getDaoContent()=" + getDaoContent() + ", getType()="
                + getType() + ", getAdId()=" + getAdId() + ", getTrId()="
                + getTrId() + ", getCourseWareFile()=" + getCourseWareFile()
                + ", getLevel()=" + getLevel() + ", getZydatype()="
                + getZydatype() + ", getHoParentId()=" + getHoParentId() + "]";
    }
}
