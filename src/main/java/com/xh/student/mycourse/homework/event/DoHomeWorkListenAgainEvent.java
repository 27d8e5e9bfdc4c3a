package com.xh.student.mycourse.homework.event;

/**
 * 进入重听课程
 */
public class DoHomeWorkListenAgainEvent {
    //这个事件没有携带参数
}
