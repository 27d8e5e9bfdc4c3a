package com.xh.student.mycourse.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.student.bean.parsebean.CourseTestBean;
import com.xh.xhcore.common.base.IBaseView;

/**
 * Description: 听前测显示界面
 */

public interface IListeningTestView extends IBaseView
{
    void showDownLoadFailed();

    void showScoreView(CourseTestBean testBean);

    void showStartImage();

    /**
     * Binds one test entry onto the supplied row views.
     */
    void setDataToItem(LinearLayout mAdapterBackground, ImageView mIcon, TextView mCourseName, CourseTestBean
            testBean);

    /**
     * Redraws the view according to whether the test is still open and valid.
     */
    void refreshView(boolean isOpenedValid);
}
