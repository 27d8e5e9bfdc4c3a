package com.xh.student.mycourse.homework.enumeration;

/**
 * Has no codes; reordering changes ordinal().
 */
public enum SignType {
    UN_SIGN,//未签到
    TIMELY_SIGN,//及时签到
    LATE_SIGN_ENABLE,//迟到签到,可以继续听课
    LATE_SIGN_UN_ENABLE,//迟到签到,不可以听课
}
