package com.xh.student.mycourse.homework.enumeration;

/**
 * 重听课状态
 */
public enum ListenAgainType {
    /**
     * Has no codes; ordinal() changes if constants are reordered.
     */
    NONE,//初始化
    CAN_LISTEN_AGAIN,//可以重听课
    ON_LISTEN_AGAIN,//正在重听课
    OFF_LISTEN_AGAIN,//重听课已关闭
    TIMES_END,//重听课次数用完
}
