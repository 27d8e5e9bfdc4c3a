package com.xh.student.mycourse.homework.event;

/**
 * 整堂课后辅导作业已经完成
 */
public class CompleteHomeWorkEvent {
    //这个事件没有携带参数,本质是一个触发器
}
