/*
 * Mutable holder with only setters and getters; nothing enforces the field meanings, such as id 0
 * for a free slot or state 0 or 1.
 */
package com.xh.student.bean.holder;

/**
 * State of one time slot on the scheduling screen, kept as the tag of its TextView.
 */
public class ScheduleClassHolder {
    /**
     * Slot time such as "09:00".
     */
    private String time;
    /**
     * Index of the slot in the row of slots.
     */
    private int position;
    /**
     * My-course id of the lesson occupying the slot, 0 if free.
     */
    private int id;
    private boolean enable;
    /**
     * 0 = default, 1 = currently selected.
     */
    private int state;

    /**
     * Leaves time null, position, id and state at 0 and enable false until setters run, so a new
     * holder reads as a free, unselected slot.
     */
    public ScheduleClassHolder() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
