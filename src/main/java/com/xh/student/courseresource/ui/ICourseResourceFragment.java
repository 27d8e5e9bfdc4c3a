package com.xh.student.courseresource.ui;

import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * 课程资源主菜单界面
 */
public interface ICourseResourceFragment extends IBaseView {

    /**
     * 加载更多课程列表
     *
     * @param courseItemEntities 负载课程资源列表
     * @param cur_page           当前页
     * @param page_num           总页
     */
    void loadMoreData(List<CourseItemEntity> courseItemEntities, int cur_page, int page_num);

    /**
     * 停止刷新
     */
    void stopRefreshView();
}
