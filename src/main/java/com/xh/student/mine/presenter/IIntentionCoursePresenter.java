/*
 * Presenter contract for the course-intention form. getIntentCourse loads the stored choice, and
 * getDiscipline and getSelfAssess supply the data the form is built from. getPurposeCourse,
 * getIntentionCourse and getEvaluateCourseList turn the widgets' state into a String and a list of
 * EvaluateCourseBean. submitIntentCourse then takes that String and that list. getCourseTypeStr
 * turns the student's grade number into a title.
 */
package com.xh.student.mine.presenter;

import android.widget.CheckBox;
import android.widget.RadioButton;

import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.SelfAssess;
import com.xh.student.bean.requestbean.EvaluateCourseBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view passes its widgets in: the checkboxes for the intention text, and the RadioButton
 * groups keyed by String for the evaluations.
 */
public interface IIntentionCoursePresenter extends IBasePresenter {
    /**
     * 获取学科个性化的数据列表
     *
     * @return
     */
    List<CourseClassifyEntity> getDiscipline();

    /**
     * 获取原始的选课意愿内容
     */
    void getIntentCourse();

    /**
     * 获取个性化选课相关的数据
     *
     * @return
     */
    ArrayList<SelfAssess> getSelfAssess();

    /**
     * 根据RadioButton的状态获取单选按钮观测内容
     *
     * @return
     */
    List<EvaluateCourseBean> getEvaluateCourseList(HashMap<String, ArrayList<RadioButton>> mEvaluateViewHashMap);

    /**
     * 提交选课意愿
     *
     * @param purposeCourse
     * @param IntentionCourse
     */
    void submitIntentCourse(String purposeCourse, List<EvaluateCourseBean> IntentionCourse);

    /**
     * 获取总体的选课意向
     *
     * @return
     */
    String getPurposeCourse();

    /**
     * 获取选课意向中的内容
     *
     * @param checkBoxList
     * @return
     */
    String getIntentionCourse(ArrayList<CheckBox> checkBoxList);

    /**
     * 根据学生年级，获取对应的标题
     *
     * @param studentOrder
     * @return
     */
    String getCourseTypeStr(int studentOrder);
}
