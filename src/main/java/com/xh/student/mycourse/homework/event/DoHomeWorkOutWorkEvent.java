package com.xh.student.mycourse.homework.event;

/**
 * 课后辅导作业的课外状态
 */
public class DoHomeWorkOutWorkEvent {
    //这个事件没有携带参数,本质是一个触发器
}
