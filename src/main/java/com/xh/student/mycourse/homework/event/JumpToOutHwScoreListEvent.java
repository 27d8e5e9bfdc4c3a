package com.xh.student.mycourse.homework.event;

/**
 * 跳转到课后辅导作业成绩列表
 */
public class JumpToOutHwScoreListEvent {
    //这个事件没有携带参数,本质是一个触发器
}
