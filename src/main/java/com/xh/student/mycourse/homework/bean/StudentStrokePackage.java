/*
 * Serializable bundle of stroke data for one answer: five int ids, an int iType, a student stroke
 * string, a teacher stroke string and an isStudentStr flag. Its only constructor takes all nine
 * values at once, so every instance starts with each value supplied. Setters let callers change
 * single values afterwards.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class StudentStrokePackage implements Serializable {
	private static final long serialVersionUID = 7054462321293741941L;

	public int getCa_student_id() {
        return ca_student_id;
    }

    public void setCa_student_id(int ca_student_id) {
        this.ca_student_id = ca_student_id;
    }

    //请求参数列表
    private int say_id;
    private int ca_student_id;
    private int ca_topic_id;
    private int ca_son_topic_id;
    private int ca_assist_id;

    public int getSay_id() {
        return say_id;
    }

    public void setSay_id(int say_id) {
        this.say_id = say_id;
    }

    public int getCa_topic_id() {
        return ca_topic_id;
    }

    public void setCa_topic_id(int ca_topic_id) {
        this.ca_topic_id = ca_topic_id;
    }

    /**
     * The son-topic id is exposed as getiSonTopicId and setiSonTopicId although the field is
     * ca_son_topic_id, so these accessor names do not follow the pattern of the other ca_ fields.
     */
    public int getiSonTopicId() {
        return ca_son_topic_id;
    }

    public void setiSonTopicId(int iSonTopicId) {
        ca_son_topic_id = iSonTopicId;
    }

    public int getCa_assist_id() {
        return ca_assist_id;
    }

    public void setCa_assist_id(int ca_assist_id) {
        this.ca_assist_id = ca_assist_id;
    }

    public int getiType() {
        return iType;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public String getStudentAnswerStr() {
        return studentAnswerStr;
    }

    public void setStudentAnswerStr(String studentAnswerStr) {
        this.studentAnswerStr = studentAnswerStr;
    }

    public String getTeacherStrokeStr() {
        return teacherStrokeStr;
    }

    public void setTeacherStrokeStr(String teacherStrokeStr) {
        this.teacherStrokeStr = teacherStrokeStr;
    }

    private int iType;            //0,课题类型 1,配套辅导题类型

    private String studentAnswerStr;     //学生笔迹

    private String teacherStrokeStr;        //老师笔迹

    /**
     * Defaults to true, but the constructor always overwrites it with its argument.
     */
    private boolean isStudentStr = true;

    public boolean isStudentStr() {
        return isStudentStr;
    }

    public void setStudentStr(boolean studentStr) {
        isStudentStr = studentStr;
    }

    /**
     * Parameter names differ from the fields: sayId goes to say_id, iTopicId to ca_topic_id,
     * iSonTopicId to ca_son_topic_id, iAssistTopicId to ca_assist_id and studentStrokeStr to
     * studentAnswerStr. Callers must pass arguments in exactly this order.
     */
    public StudentStrokePackage(int sayId, int ca_student_id, int iTopicId, int iSonTopicId, int iAssistTopicId, int iType, String studentStrokeStr, String teacherStrokeStr, boolean isStudentStr) {
        this.say_id = sayId;
        this.ca_student_id = ca_student_id;
        this.ca_topic_id = iTopicId;
        this.ca_son_topic_id = iSonTopicId;
        this.ca_assist_id = iAssistTopicId;
        this.iType = iType;
        this.studentAnswerStr = studentStrokeStr;
        this.teacherStrokeStr = teacherStrokeStr;
        this.isStudentStr = isStudentStr;
    }
}
