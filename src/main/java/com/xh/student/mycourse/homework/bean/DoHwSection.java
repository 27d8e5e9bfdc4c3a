/*
 * Tracks one homework section in progress: its id, a SectionType state, the elapsed homework time,
 * a key-enter flag and the NodeEntity it came from. The NodeEntity constructor derives the id from
 * the entity and starts the section as UN_LISTEN. getCourseWare reads through the entity and
 * returns null when it is absent.
 */
package com.xh.student.mycourse.homework.bean;

import com.xh.student.mycourse.homework.enumeration.SectionType;

import java.io.Serializable;

/**
 * 记录做作业中的片段和状态 和小节信息
 */
public class DoHwSection implements Serializable {
    private static final long serialVersionUID = 4738813515142209861L;
    /**
     * 小节ID
     */
    private int sectionId;
    /**
     * 小节状态
     */
    private SectionType sectionType;
    /**
     * 做作业用时
     */
    private int doHwTime;
    /**
     * 学生选择机位后判断的结果，如果已勾选且老师是优质则为true，其他false
     */
    private boolean isKeyEnterRight;
    /**
     * 小节信息
     */
    private transient NodeEntity nodeEntity;

    public DoHwSection () {
    }

    /**
     * Needs a non-null entity whose getNodeEntity() is also non-null, else a NullPointerException
     * is thrown; doHwTime starts at 0 and the key-enter flag at false.
     */
    public DoHwSection (NodeEntity nodeEntity) {
        this.sectionId = nodeEntity.getNodeEntity().getNodeId();
        this.sectionType = SectionType.UN_LISTEN;
        this.nodeEntity = nodeEntity;
    }

    public DoHwSection (int sectionId, SectionType sectionType, NodeEntity nodeEntity) {
        this.sectionId = sectionId;
        this.sectionType = sectionType;
        this.nodeEntity = nodeEntity;
    }

    public int getSectionId () {
        return sectionId;
    }

    public void setSectionId (int sectionId) {
        this.sectionId = sectionId;
    }

    public SectionType getSectionType () {
        return sectionType;
    }

    public void setSectionType (SectionType sectionType) {
        this.sectionType = sectionType;
    }

    public int getDoHwTime () {
        return doHwTime;
    }

    public void setDoHwTime (int doHwTime) {
        this.doHwTime = doHwTime;
    }

    /**
     * 获取课件
     *
     * @return 课件地址
     */
    public String getCourseWare () {
        // Both levels are checked because nodeEntity is transient and is null after Java
        // deserialization until it is set again.
        if (nodeEntity == null || nodeEntity.getNodeEntity() == null){
            return null;
        }
        return nodeEntity.getNodeEntity().getCourseWare();
    }

    public NodeEntity getNodeEntity () {
        return nodeEntity;
    }

    /**
     * Returns this, so a section rebuilt from serialized form, where nodeEntity comes back null,
     * can be reattached in one chained call.
     */
    public DoHwSection setNodeEntity (NodeEntity nodeEntity) {
        this.nodeEntity = nodeEntity;
        return this;
    }

    public boolean isKeyEnterRight () {
        return isKeyEnterRight;
    }

    public void setKeyEnterRight (boolean keyEnterRight) {
        isKeyEnterRight = keyEnterRight;
    }


}
