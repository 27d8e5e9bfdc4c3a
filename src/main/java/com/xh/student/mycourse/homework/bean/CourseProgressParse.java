/*
 * Wraps a response body so that Gson maps its "data" object onto one CourseProgressBean, read
 * through getCourseProgressBean; the field stays null when that key is absent.
 */
package com.xh.student.mycourse.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseProgressParse implements Serializable {

    private static final long serialVersionUID = -1279535422464775964L;
    /**
     * 课程进度课堂反馈课前检测数据信息
     */
    @SerializedName("data")
    CourseProgressBean mCourseProgressBean;

    public CourseProgressBean getCourseProgressBean() {
        return mCourseProgressBean;
    }

    public void setCourseProgressBean(CourseProgressBean courseProgressBean) {
        mCourseProgressBean = courseProgressBean;
    }
}
