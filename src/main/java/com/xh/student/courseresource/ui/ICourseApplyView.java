package com.xh.student.courseresource.ui;

import com.xh.student.bean.parsebean.CourseSayBean;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * View contract for the course apply screen, fed with lesson data and course intro by its
 * presenter.
 */
public interface ICourseApplyView extends IBaseView {

    /**
     *  加载课次数据
     * @param dataList 数据
     */
    void loadData(List<CourseSayBean> dataList);

    /**
     * 课程介绍
     * @param courseInfo 介绍
     */
    void setCourseInfo(String courseInfo);

    /**
     * 结束Activity
     */
    void finishView();

    /**
     * 报名失败
     * @param info 错误信息
     */
    void showApplyFailed(String info);

}
