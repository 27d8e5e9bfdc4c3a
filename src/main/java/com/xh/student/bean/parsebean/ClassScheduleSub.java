/*
 * Describes one scheduled class session for display. It holds course and say ids, names, the
 * session number out of the total, a time string and a short brief. The from factory builds one
 * from a timetable entry, formatting its school time into the time string. The constructor
 * composes the brief as simple name plus time, and getClass_brief rebuilds it whenever it is
 * empty. Most setters return this so calls can be chained.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;

import com.xh.common.util.TimeUtil;

/**
 * @包名 com.xh.student.bean.parsebean
 */
public class ClassScheduleSub {
    private int class_mycourse_id;
    private int class_co_id;
    private int class_say_id;
    private String class_simple_name;
    private String class_name;
    private int class_num;
    private int class_total_num;
    private String class_time;
    private String class_brief;
    private String class_say_name;

    public ClassScheduleSub() {

    }

    /**
     * The third parameter becomes class_say_id and the eighth becomes class_time; class_brief is
     * derived rather than passed, e.g. simple name "Math" and time "08:30" give "Math 08:30".
     */
    public ClassScheduleSub(int class_mycourse_id, int class_co_id, int say_id, String class_simple_name, String class_name, int class_num, int class_total_num, String time, String class_say_name) {
        this.class_mycourse_id = class_mycourse_id;
        this.class_co_id = class_co_id;
        this.class_say_id = say_id;
        this.class_simple_name = class_simple_name;
        this.class_name = class_name;
        this.class_num = class_num;
        this.class_total_num = class_total_num;
        this.class_time = time;
        // String concatenation turns a null name or time into the text "null" inside the brief.
        this.class_brief = class_simple_name + " " + class_time;
        this.class_say_name = class_say_name;
    }

    public String getClass_say_name() {
        return class_say_name;
    }

    public void setClass_say_name(String class_say_name) {
        this.class_say_name = class_say_name;
    }

    public int getClass_mycourse_id() {
        return class_mycourse_id;
    }

    /**
     * Setters return this for chaining, except setClass_say_name, which returns void.
     */
    public ClassScheduleSub setClass_mycourse_id(int class_mycourse_id) {
        this.class_mycourse_id = class_mycourse_id;
        return this;
    }

    public int getClass_co_id() {
        return class_co_id;
    }

    public ClassScheduleSub setClass_co_id(int class_co_id) {
        this.class_co_id = class_co_id;
        return this;
    }

    public int getClass_say_id() {
        return class_say_id;
    }

    public ClassScheduleSub setClass_say_id(int class_say_id) {
        this.class_say_id = class_say_id;
        return this;
    }

    public String getClass_simple_name() {
        return class_simple_name;
    }

    public ClassScheduleSub setClass_simple_name(String class_simple_name) {
        this.class_simple_name = class_simple_name;
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an instance built with the
     * no-argument constructor and setters still gets a brief on its first read.
     */
    public String getClass_brief() {
        if (!TextUtils.isEmpty(class_brief))
            return class_brief;
        else {
            // Once computed, the brief is cached; later changes to the simple name or time do not
            // update it unless it is cleared through setClass_brief with null or "".
            class_brief = class_simple_name + " " + class_time;
            return class_brief;
        }
    }

    public ClassScheduleSub setClass_brief(String class_brief) {
        this.class_brief = class_brief;
        return this;
    }

    public String getClass_name() {
        return class_name;
    }

    public ClassScheduleSub setClass_name(String class_name) {
        this.class_name = class_name;
        return this;
    }

    public int getClass_num() {
        return class_num;
    }

    public ClassScheduleSub setClass_num(int class_num) {
        this.class_num = class_num;
        return this;
    }

    public int getClass_total_num() {
        return class_total_num;
    }

    public ClassScheduleSub setClass_total_num(int class_total_num) {
        this.class_total_num = class_total_num;
        return this;
    }

    public String getClass_time() {
        return class_time;
    }

    public ClassScheduleSub setClass_time(String class_time) {
        this.class_time = class_time;
        return this;
    }

    @Override
    public String toString() {
        // Reads the field directly rather than through getClass_brief, so the brief shows as null
        // if it has not been computed yet.
        return "ClassScheduleSub{" +
                "class_mycourse_id=" + class_mycourse_id +
                ", class_co_id=" + class_co_id +
                ", class_brief='" + class_brief + '\'' +
                ", class_name='" + class_name + '\'' +
                ", class_simple_name='" + class_simple_name + '\'' +
                ", class_total_num=" + class_total_num +
                ", class_num=" + class_num +
                ", class_time='" + class_time + '\'' +
                ", class_say_id=" + class_say_id +
                ", class_say_name=" + class_say_name +
                '}';
    }

    /**
     * The short name comes from the caller, not from the entry; class_name takes the entry's
     * course title, and the school time is formatted by TimeUtil before it becomes class_time.
     */
    public static ClassScheduleSub from(TimeTableEntity item, String simpleNameList) {
        ClassScheduleSub sub = new ClassScheduleSub(item.getTt_my_course_id(),
                item.getTt_co_id(),
                item.getTt_say_id(),
                simpleNameList,
                item.getTt_my_course_title(),
                item.getTt_cur_say_num(),
                item.getTt_total_say_num(),
                TimeUtil.getHour2MinuFromDate2(item.getTt_school_time()),
                item.getTt_say_name());
        return sub;
    }
}
