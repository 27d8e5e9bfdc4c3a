/*
 * Carries only type, set once in the constructor; Gson writes it into the request body.
 */
package com.xh.common.http.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Request of /student/course/reserve-course; type tells where it is asked from ("appStart" or "mine").
 */
public class ReserveCourseReqBean extends BaseRequestBean {
    private String type;

    public ReserveCourseReqBean(String type) {
        this.type = type;
    }
}
