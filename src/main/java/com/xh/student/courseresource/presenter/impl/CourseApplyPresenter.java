/*
 * Drives the course enrollment screen. getIntentFromSuper reads the launching extras and sets the
 * single-view mode, the create-or-change flag and the order number. getNetCourseSayCount then
 * loads, sorts and wraps the course's lessons for the view, and clickApplySubmit sends the chosen
 * lessons to the model with that flag and order number, so the intent must be read first. A
 * separate id list holds on-screen selections: toggleCheck, selectAll and revertSelect edit it,
 * and getJsonArray serializes it.
 */
package com.xh.student.courseresource.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xh.common.base.AppConfig;
import com.xh.common.parse.JsonArray;
import com.xh.common.parse.JsonObject;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.eventbusbean.ApplyEvent;
import com.xh.student.bean.parsebean.CourseApplyBean;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseSayBean;
import com.xh.student.bean.parsebean.CourseSayItemEntity;
import com.xh.student.bean.parsebean.CourseSayParser;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.courseresource.model.ICourseApplyModel;
import com.xh.student.courseresource.model.impl.CourseApplyModel;
import com.xh.student.courseresource.presenter.ICourseApplyPresenter;
import com.xh.student.courseresource.ui.ICourseApplyView;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseApplyPresenter extends XhBasePresenter<ICourseApplyView> implements ICourseApplyPresenter {

    private ICourseApplyModel mICourseApplyModel = new CourseApplyModel();
    private boolean mIsShowSingle = false;
    /**
     * Stays 1 unless getIntentFromSuper finds one of the my-course extras and sets it to 0; the
     * value goes into the submit request and also picks what happens after a successful submit.
     */
    private int mCreateOrChangeFlag = 1;

    /**
     * These are the ids selected on screen.
     */
    private List<Integer> mCourseSayIds = new ArrayList<>();

    private List<CourseSayItemEntity> mCourseSayItemEntities = null;

    private CourseSayParser mCourseSayParser = null;

    /**
     * Lesson ids from the intent; in single mode they mark which lessons may be changed. The field
     * may be null until getApplySayIds creates an empty list.
     */
    private ArrayList<Long> mSayIds;
    private String mOrderNo;
    /**
     * Read from the is_single_cover extra; when true, an empty submission is refused instead of
     * falling back to the first lesson's course.
     */
    private boolean mIsSingleCover;

    @Override
    public CourseItemEntity getIntentFromSuper(Intent intent) {
        CourseItemEntity courseItemEntity = (CourseItemEntity) intent.getSerializableExtra("KEY_TO_COURSE_ITEM");

        MyCourseItemEntity mCourse = (MyCourseItemEntity) intent.getSerializableExtra("KEY_TO_MY_COURSE");
        MyCourseDetailItemEntity detailCourse = (MyCourseDetailItemEntity) intent.getSerializableExtra("KEY_TO_DETAIL_MY_COURSE");
        int sayNum = intent.getIntExtra("KEY_BOOK_NUMBER", 0);
        mIsSingleCover = intent.getBooleanExtra("is_single_cover", false);
        mSayIds = (ArrayList<Long>) intent.getSerializableExtra("KEY_SAYS_IDS");
        if (mCourse == null && detailCourse == null) {
            mIsShowSingle = false;
        } else {
            mIsShowSingle = true;
            mCreateOrChangeFlag = 0;
        }
        if (detailCourse != null) {
            courseItemEntity = new CourseItemEntity();
            courseItemEntity.setId((long) detailCourse.getMci_co_id());
            courseItemEntity.setCl_name(detailCourse.getMci_co_name());
            courseItemEntity.setCl_cover_img(detailCourse.getMci_cover_img());
            courseItemEntity.setCl_discipline(detailCourse.getMci_subject_name());
            courseItemEntity.setCl_grade_name(detailCourse.getMci_grade_name());
            courseItemEntity.setCl_learn_num(detailCourse.getMci_learn_number());
            courseItemEntity.setCl_speak_num(sayNum);
            mOrderNo = intent.getStringExtra("KEY_MYCLASS_ORDER_ID");
        }
        // Checked after the detail branch, so when both extras are present the order number from
        // the my-course entity wins over KEY_MYCLASS_ORDER_ID.
        if (mCourse != null) {
            mOrderNo = mCourse.getMc_order_no();
        }
        return courseItemEntity;
    }

    @Override
    public ArrayList<Long> getApplySayIds() {
        // Keeps the newly created empty list in the field, so callers never get null and later
        // calls return the same list.
        if (mSayIds == null) {
            mSayIds = new ArrayList<>();
        }
        return mSayIds;
    }

    @Override
    public CourseSayParser getCourseSayParser() {
        return mCourseSayParser;
    }

    @Override
    public boolean isShowSingle() {
        return mIsShowSingle;
    }

    @Override
    public boolean checkAllSayApply() {
        // Starts true, so a null or empty lesson list counts as all applied; the first lesson with
        // cs_already_apply equal to 0 makes it false.
        boolean result = true;
        if (!Utils.isListEmpty(mCourseSayItemEntities)) {
            for (CourseSayItemEntity courseSayItemEntity : mCourseSayItemEntities) {
                if (courseSayItemEntity.getCs_already_apply() == 0) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void getNetCourseSayCount(final String courseId) {
        mView.showProgress();
        mICourseApplyModel.getNetCourseSayCount(courseId, new ICourseApplyModel.GetNetCourseSayCountCallBack() {
            @Override
            public void getCourseSaySuccess(CourseSayParser courseSayParser) {
                // The parser and lesson list are stored before the view check, so
                // checkAllSayApply, selectAll and getJsonArray see the data even if the view has
                // detached.
                mCourseSayParser = courseSayParser;
                mCourseSayItemEntities = courseSayParser.getDatas();
                // Sorts in place by the lesson entities' natural ordering, so the view beans,
                // selectAll and the first-lesson fallback in clickApplySubmit all follow that
                // order.
                Collections.sort(mCourseSayItemEntities);
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                if (mCourseSayItemEntities == null) {
                    return;
                }
                mView.setCourseInfo(courseSayParser.getCourse_info());
                mView.loadData(getCourseSayList(mCourseSayItemEntities));
            }

            @Override
            public void getCourseSayFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    ToastUtils.showErrorToast(errorStr);
                }
            }
        });
    }

    @Override
    public void clickApplySubmit(List<CourseApplyBean> applyBeanList) {
        // A rapid repeat tap returns here, so one press does not send two enrollment requests.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (applyBeanList.size() == 0 && mIsSingleCover) {
            ToastUtils.showInfoToast("请至少选择一节课程！");
            return;
        }
        // When nothing is chosen and the course is not single-cover, the first lesson's course id
        // is added to the caller's own list as one bean with second argument 1. If no lessons are
        // loaded, the prompt to choose a lesson is shown instead.
        if (applyBeanList.size() == 0) {
            if (Utils.isListEmpty(mCourseSayItemEntities)) {
                ToastUtils.showInfoToast("请至少选择一节课程！");
                return;
            }
            int co_id = mCourseSayItemEntities.get(0).getCs_course_id();
            applyBeanList.add(new CourseApplyBean(co_id, 1));
        }
        mView.showProgress();
        mICourseApplyModel.exeApplySubmit(applyBeanList, mOrderNo, mCreateOrChangeFlag, new ICourseApplyModel.ExeApplySubmitCallBack() {
            @Override
            public void applySubmitSuccess(List<MyCourseItemEntity> datas) {
                ToastUtils.showSuccessToast("报名成功");
                // Flag 1 opens MainActivity on tab 0 with CLEAR_TOP and SINGLE_TOP, which relies
                // on the view being a Context; flag 0 closes this screen and posts an ApplyEvent
                // carrying the returned courses.
                if (mCreateOrChangeFlag == 1) {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra("TAB_ID", 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    XHActivityUtil.startActivity((Context) mView, MainActivity.class, intent, true);
                } else {
                    if (mView == null) {
                        return;
                    }
                    mView.hideProgress();
                    mView.finishView();
                    EventBus.getDefault().post(new ApplyEvent(datas));
                }

            }

            @Override
            public void applySubmitFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showApplyFailed(errorStr);
                }
            }
        });
    }


    /**
     * Wraps each lesson in a CourseSayBean, setting flags only in single mode: a lesson is
     * selected when cs_already_apply is 1, and changeable when its id is in mSayIds or it is not
     * yet applied. An applied lesson whose id is not in mSayIds is selected but not changeable,
     * and with no intent ids no lesson is changeable.
     */
    private List<CourseSayBean> getCourseSayList(List<CourseSayItemEntity> courseSayItemEntitys) {
        if (courseSayItemEntitys == null) {
            return null;
        }
        List<CourseSayBean> courseSayBeans = new ArrayList<>(courseSayItemEntitys.size());
        for (CourseSayItemEntity courseSayItemEntity : courseSayItemEntitys) {
            CourseSayBean courseSayBean = new CourseSayBean();
            courseSayBean.setCourseSayItemEntity(courseSayItemEntity);
            if (mIsShowSingle) {
                courseSayBean.setSelect(1 == courseSayItemEntity.getCs_already_apply());
                if (mSayIds != null && (mSayIds.contains(courseSayItemEntity.getId()) || courseSayItemEntity.getCs_already_apply() == 0)) {
                    courseSayBean.setChange(true);
                }
            }
            courseSayBeans.add(courseSayBean);
        }
        return courseSayBeans;
    }

    @Override
    public boolean toggleCheck(int sayId) {
        boolean isCheck = false;
        if (mCourseSayIds.contains(sayId)) {
            // remove the id by value, not by index
            mCourseSayIds.remove((Integer) sayId);
        } else {
            mCourseSayIds.add(sayId);
            isCheck = true;
        }
        return isCheck;
    }


    @Override
    public void selectAll() {
        if (mCourseSayItemEntities == null || mCourseSayItemEntities.size() == 0) {
            return;
        }
        for (CourseSayItemEntity item : mCourseSayItemEntities) {
            // This adds each lesson's own id, skipping ids that are already selected.
            int sayId = (int) (long) item.getId();
            if (!mCourseSayIds.contains(sayId)) {
                mCourseSayIds.add(sayId);
            }
        }
    }

    @Override
    public void revertSelect() {
        // An empty selection returns early; otherwise every selected id is cleared.
        if (mCourseSayIds.size() == 0) {
            return;
        }
        mCourseSayIds.clear();
    }

    @Override
    public JsonArray getJsonArray() {
        // Builds one object per selected id, in selection order, each pairing the course id under
        // iCourseId with the lesson id under iSayId; an empty selection gives an empty array. The
        // course id comes from mCourseSayParser, which only a successful getNetCourseSayCount
        // sets.
        JsonArray ja = new JsonArray();
        for (int i = 0; i < mCourseSayIds.size(); i++) {
            int SayId = mCourseSayIds.get(i);
            JsonObject j = new JsonObject();
            j.put("iCourseId", mCourseSayParser.getCourse_id());
            j.put("iSayId", SayId);
            ja.put(j);
        }
        return ja;
    }


    @Override
    public String getTeacherPhoneNum() {
        String phoneNum = AppConfig.get("tea_phone", "无");
        // A null or empty stored value becomes an empty string.
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNum = "";
        }
        return phoneNum;
    }

}
