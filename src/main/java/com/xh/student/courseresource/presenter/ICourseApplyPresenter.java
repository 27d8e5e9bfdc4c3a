/*
 * Contract for the course enrollment screen's presenter: it unpacks the launching Intent, loads
 * the course's lessons, tracks which lessons are selected and submits the enrollment.
 */
package com.xh.student.courseresource.presenter;

import android.content.Intent;

import com.xh.common.parse.JsonArray;
import com.xh.student.bean.parsebean.CourseApplyBean;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseSayParser;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface ICourseApplyPresenter extends IBasePresenter {

    public CourseItemEntity getIntentFromSuper(Intent intent) ;

    ArrayList<Long> getApplySayIds();

    public CourseSayParser getCourseSayParser();

    boolean isShowSingle();

    boolean checkAllSayApply();

    void getNetCourseSayCount(final String courseId);

    void clickApplySubmit(List<CourseApplyBean> applyBeanList);

    /**
     * Returns whether the lesson is selected after the call, so the view can set its check state
     * from the result.
     */
    boolean toggleCheck(int  sayId);

    void selectAll();

    void revertSelect();

    public JsonArray getJsonArray();

    public String getTeacherPhoneNum();

}
