package com.xh.student.mycourse.homework.event;

/**
 * 课外状态下的提交动作
 */
public class DoHomeWorkOutWorkSubmitEvent {
    //这个事件没有携带参数,本质是一个触发器
}
