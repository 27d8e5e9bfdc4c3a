package com.xh.student.mycourse.homework.event;

/**
 * 重听
 */
public class ChangeListenAgainEvent {
    //这个事件没有携带参数
}
