/*
 * Immutable event: type and value are fixed by the constructor and exposed only through getters.
 */
package com.xh.student.bean.eventbusbean;

/**
 * A filter choice of the course list: the type (SiftView.TYPE_GRADE, TYPE_SUBJECT, TYPE_SESSION) and the chosen
 * names joined by commas, "" for all.
 */
public class SiftEvent {
    private int type;
    private String value;

    public SiftEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
