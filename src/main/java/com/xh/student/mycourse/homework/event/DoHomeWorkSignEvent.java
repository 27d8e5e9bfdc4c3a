package com.xh.student.mycourse.homework.event;

/**
 * 进入签到状态
 */
public class DoHomeWorkSignEvent {
    //这个事件没有携带参数,本质是一个触发器
}
