package com.xh.student.mycourse.homework.event;

/**
 * 作业上传
 */
public class DoHomeWorkUploadEvent {
    //这个事件没有携带参数,本质是一个触发器
}
