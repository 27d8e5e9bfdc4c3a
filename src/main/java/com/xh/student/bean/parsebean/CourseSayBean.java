/*
 * Wraps one course say item with two flags, selected and changed, that both start false and change
 * only through their setters.
 */
package com.xh.student.bean.parsebean;

/**
 * @包名 com.xh.student.bean.parsebean
 */
public class CourseSayBean {
    /**
     * Stays null until setCourseSayItemEntity is called, since no constructor takes it.
     */
    private CourseSayItemEntity courseSayItemEntity;

    private boolean isSelect = false;
    private boolean isChange = false;

    public CourseSayItemEntity getCourseSayItemEntity() {
        return courseSayItemEntity;
    }

    public void setCourseSayItemEntity(CourseSayItemEntity courseSayItemEntity) {
        this.courseSayItemEntity = courseSayItemEntity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
