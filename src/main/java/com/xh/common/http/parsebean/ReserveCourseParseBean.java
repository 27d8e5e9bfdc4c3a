/*
 * Gson fills this reply by reflection; data or url stay null when the reply lacks them.
 */
package com.xh.common.http.parsebean;

/**
 * Reply of /student/course/reserve-course: {"data":{"url":...}}, the page where a course is reserved.
 */
public class ReserveCourseParseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
