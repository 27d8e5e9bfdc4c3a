package com.xh.student.mycourse.homework.event;

/**
 * 刷新页面
 */
public class RefreshPageEvent {
    //这个事件没有携带参数,本质是一个触发器

}
