/*
 * Event object holding a single DoHwSection, passed in at construction and read or swapped through
 * its getter and setter without any null check.
 */
package com.xh.student.mycourse.homework.event;

import com.xh.student.mycourse.homework.bean.DoHwSection;

/**
 * 进入听课
 */
public class DoHomeWorkListenEvent {

    private DoHwSection doHwSection;

    public DoHomeWorkListenEvent(DoHwSection doHwSection) {
        this.doHwSection = doHwSection;
    }

    public DoHwSection getDoHwSection() {
        return doHwSection;
    }

    public void setDoHwSection(DoHwSection doHwSection) {
        this.doHwSection = doHwSection;
    }
}
