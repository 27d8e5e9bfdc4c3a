package com.xh.student.mycourse.homework.event;

/**
 * 做课后辅导作业的提交动作
 */
public class DoHomeWorkInWorkSubmitEvent {
    //这个事件没有携带参数,本质是一个触发器
}
