/*
 * Drives the course-intention screen: it turns the view's subject checkboxes and per-subject
 * rating radio groups into request data, and checks that data before sending it through
 * IntentionCourseModel. getIntentionCourse builds a comma-joined key string, getEvaluateCourseList
 * builds one rating bean per rated subject, and submitIntentCourse takes both outputs.
 * submitIntentCourse compares the rating count against getDiscipline, so the local subject list
 * and the radio groups must describe the same subjects. getIntentCourse loads saved intentions and
 * tells the view to refresh. The view can then read them back through getSelfAssess and
 * getPurposeCourse from AppConfig.
 */
package com.xh.student.mine.presenter.impl;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.xh.common.base.AppConfig;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.SelfAssess;
import com.xh.student.bean.requestbean.EvaluateCourseBean;
import com.xh.student.mine.model.IIntentionCourseModel;
import com.xh.student.mine.model.impl.IntentionCourseModel;
import com.xh.student.mine.presenter.IIntentionCoursePresenter;
import com.xh.student.mine.ui.IIntentionCourseView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntentionCoursePresenter extends XhBasePresenter<IIntentionCourseView> implements IIntentionCoursePresenter {
    private static final int TYPE_GRADE = 1;
    private static final int TYPE_DISCIPLINE = 2;//语文、数学、英语、科学
    private static final int TYPE_PERIOD = 3;
    /**
     * The model is created once per presenter and used for both the local subject lookup and the
     * network calls.
     */
    private IIntentionCourseModel mIIntentionCourseModel = new IntentionCourseModel();

    @Override
    public List<CourseClassifyEntity> getDiscipline() {//获取科目，没有的话返回空列表
        // Asks the model for locally cached classify entries of the subject type; a null result
        // becomes an empty list, so callers can iterate or take size() without a null check.
        List<CourseClassifyEntity> list = mIIntentionCourseModel.getLocalGradeAndDiscipline(TYPE_DISCIPLINE);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public String getIntentionCourse(ArrayList<CheckBox> list) {
        // Stays empty when the list is null or empty, which makes submitIntentCourse show its
        // first prompt.
        String intention_course = "";
        if (list != null && list.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (CheckBox checkBox : list) {
                if (checkBox.isChecked()) {
                    // Each checkbox must carry its CourseClassifyEntity under tag_first, and only
                    // the cc_key is used. For example, checked subjects with keys 1 and 3 give
                    // "1,3" with no trailing comma.
                    CourseClassifyEntity classifyEntity = (CourseClassifyEntity) checkBox.getTag(R.id.tag_first);
                    if (sb.length() == 0) {
                        sb.append(classifyEntity.getCc_key());
                    } else {
                        sb.append(",").append(classifyEntity.getCc_key());
                    }
                }
            }
            intention_course = sb.toString();
        }
        return intention_course;
    }

    @Override
    public List<EvaluateCourseBean> getEvaluateCourseList(HashMap<String, ArrayList<RadioButton>> hashMap) {
        List<EvaluateCourseBean> evaluateCourseBeanList = new ArrayList<>();
        if (hashMap != null && hashMap.size() != 0) {
            // Each entry is one subject's radio group. HashMap iteration order is not guaranteed,
            // so the resulting list order should not be relied on.
            Set<Map.Entry<String, ArrayList<RadioButton>>> entries = hashMap.entrySet();
            for (Map.Entry<String, ArrayList<RadioButton>> entry :
                    entries) {
                int degree = 0;
                int course_id = 0;
                // The first checked button supplies both values: the course key from the tag_first
                // entity and the rating degree from the tag_second Integer. The loop then stops.
                for (RadioButton radioButton : entry.getValue()) {//获取当前选中
                    if (radioButton.isChecked()) {
                        CourseClassifyEntity classifyEntity = (CourseClassifyEntity) radioButton.getTag(R.id.tag_first);
                        course_id = classifyEntity.getCc_key();
                        degree = (int) radioButton.getTag(R.id.tag_second);
                        break;
                    }
                }
                // A group with nothing checked keeps 0 for both values and adds no bean, so the
                // list can be shorter than the map.
                if (degree != 0 && course_id != 0) {
                    EvaluateCourseBean evaluateCourseBean = new EvaluateCourseBean(course_id, degree);
                    evaluateCourseBeanList.add(evaluateCourseBean);
                }
            }
        }
        return evaluateCourseBeanList;
    }

    @Override
    public void submitIntentCourse(String intention_course, List<EvaluateCourseBean> evaluateCourseList) {
        if (TextUtils.isEmpty(intention_course)) {
            ToastUtils.showInfoToast("请至少选择一个学科意向!");
        } else if (Utils.isListEmpty(evaluateCourseList) || evaluateCourseList.size() != getDiscipline().size()) {
            ToastUtils.showInfoToast("请评定所有学科!");
        } else {
            // The progress indicator is hidden only in the callbacks, and the view is closed only
            // on success.
            mView.showProgress();
            mIIntentionCourseModel.sendIntentCourse(intention_course, evaluateCourseList, new IIntentionCourseModel.SendIntentCallBack() {
                @Override
                public void sendSuccess() {
                    // The view reference may be null by the time the asynchronous result arrives,
                    // so every view call is guarded.
                    if (mView != null) {
                        mView.hideProgress();
                        mView.finishView();
                    }
                }

                @Override
                public void sendFailed(String errorStr) {
                    if (mView != null) {
                        mView.hideProgress();
                        ToastUtils.showErrorToast("提交失败！" + errorStr);
                    }
                }
            });
        }
    }

    @Override
    public ArrayList<SelfAssess> getSelfAssess() {
        // Unchecked cast of whatever AppConfig holds under this key; a missing value becomes an
        // empty list.
        ArrayList<SelfAssess> list = (ArrayList<SelfAssess>) AppConfig.get("KEY_SELF_ASSESS");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public String getPurposeCourse() {
        String string = "";
        // Reads the key twice, and returns "" when nothing is stored.
        if (AppConfig.get("KEY_PURPOSE_COURSE") != null) {
            string = (String) AppConfig.get("KEY_PURPOSE_COURSE");
        }
        return string;
    }

    @Override
    public String getCourseTypeStr(int key) {
        String courseStr;
        // Keys 1, 2 and 3 map to Chinese, Math and English. Every other key, including 0 and
        // negative values, maps to Science.
        if (key == 1) {
            courseStr = "语文";
        } else if (key == 2) {
            courseStr = "数学";
        } else if (key == 3) {
            courseStr = "英语";
        } else {
            courseStr = "科学";
        }
        return courseStr;
    }

    @Override
    public void getIntentCourse() {
        mView.showProgress();
        mIIntentionCourseModel.getIntentCourse(new IIntentionCourseModel.GetIntentCourseCallBack() {
            @Override
            public void getSuccess() {
                if (mView != null) {
                    mView.hideProgress();
                    // Success only triggers both refresh callbacks. The view reads the new data
                    // itself afterwards.
                    mView.refreshPurposeCheck();
                    mView.refreshSelfAssess();
                }
            }

            @Override
            public void getFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    ToastUtils.showErrorToast("获取意向课程错误！");
                }
            }
        });
    }
}
