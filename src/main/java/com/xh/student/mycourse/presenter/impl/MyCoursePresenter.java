/*
 * Drives the my-course fragment. It forwards requests for statistics, teacher info and the course
 * list to the model and shows each result it gets back through the listener callbacks. The latest
 * course list, from a local load, a network load or a delete, is cached in mLists. The delete,
 * open and pay handlers use a list position to look up that cached list. Navigation casts the view
 * to MyCourseFragment, so the fragment must be the attached view.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;

import com.xh.student.bean.otherbean.TeacherInfoBean;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.model.IMyCourseModel;
import com.xh.student.mycourse.model.impl.MyCourseModel;
import com.xh.student.mycourse.presenter.IMyCoursePresenter;
import com.xh.student.mycourse.ui.IMyCourseFragment;
import com.xh.student.mycourse.ui.impl.ClassScheduleActivity;
import com.xh.student.mycourse.ui.impl.CoursePayActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.MyClassInfoActivity;
import com.xh.student.mycourse.ui.impl.MyCourseFragment;
import com.xh.student.mycourse.ui.impl.ScoreDetailActivity;
import com.xh.student.mycourse.ui.impl.SystemMessageActivity;
import com.xh.student.mycourse.ui.impl.TeacherResponseActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.List;

public class MyCoursePresenter extends XhBasePresenter<IMyCourseFragment> implements IMyCoursePresenter, IMyCourseModel.IMyCourseModelListener {

    private final IMyCourseModel mMyCourseModel;
    /**
     * Replaced by each list callback and set to null on detach; the position-based handlers assume
     * positions match this list.
     */
    private List<MyCourseItemEntity> mLists;

    public MyCoursePresenter() {
        mMyCourseModel = new MyCourseModel();
    }


    @Override
    public void getLocalStatisticsInfo() {
        mMyCourseModel.getLocalStatisticsInfo(this);
    }

    @Override
    public void getNetStatisticsInfo() {
        mMyCourseModel.getNetStatisticsInfo(this);
    }

    @Override
    public void getTeaInfo() {
        mMyCourseModel.getTeaInfo(this);
    }

    @Override
    public void getLocalMyClassList() {
        mMyCourseModel.getLocalMyClassList(this);
    }

    @Override
    public void getNetMyClassList() {
        // mView is used here without a check; the progress is hidden by onReqMyClassListSuccess or
        // onReqMyClassListFailed.
        mView.showProgress();
        mMyCourseModel.getNetMyClassList(this);
    }

    @Override
    public void onSystemMsgClick() {
        XHActivityUtil.startActivity((MyCourseFragment) mView, SystemMessageActivity.class);
    }

    @Override
    public void onTeaNameClick() {
        XHActivityUtil.startActivity((MyCourseFragment) mView, TeacherResponseActivity.class);
    }

    @Override
    public void onClassScheduleClick() {
        XHActivityUtil.startActivity((MyCourseFragment) mView, ClassScheduleActivity.class);
    }

    @Override
    public void onTotalScoreClick(String totalScore) {
        Intent intent = new Intent();
        intent.putExtra("totalScore", totalScore);
        XHActivityUtil.startActivity((MyCourseFragment) mView, ScoreDetailActivity.class, intent);
    }

    @Override
    public void onDeleteClick(int position) {
        if (mLists != null) {
            mView.showProgress();
            MyCourseItemEntity itemEntity = mLists.get(position);
            // The item is deleted by id and order number; the success callback delivers the
            // refreshed list, which replaces mLists.
            mMyCourseModel.doDeleteMyCourseItem(itemEntity.getId(), itemEntity.getMc_order_no(), this);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (mLists != null) {
            MyCourseItemEntity item = mLists.get(position);
            Intent intent = new Intent();
            intent.putExtra("KEY_TO_MY_COURSE", item);
            // Only items that are allotted (1), have at least one lesson and are paid (1) open the
            // class detail screen. For example, an allotted, paid item with 0 lessons still opens
            // MyClassInfoActivity.
            if (item.getMc_allot_state() == 1 && item.getMc_say_total_num() > 0 && item.getMc_pay_state() == 1) {
                XHActivityUtil.startActivity((MyCourseFragment) mView, HaveClassCourseDetailActivity.class, intent);
            } else {
                XHActivityUtil.startActivity((MyCourseFragment) mView, MyClassInfoActivity.class, intent);
            }
        }
    }

    @Override
    public void onPayClick(int position) {
        Intent intent = new Intent();
        // Without a cached list the pay screen still opens, but with no order id extra.
        if (mLists != null) {
            intent.putExtra("KEY_MYCLASS_ORDER_ID", mLists.get(position).getMc_order_no());
        }
        XHActivityUtil.startActivity((MyCourseFragment) mView, CoursePayActivity.class, intent);
    }

    @Override
    public void detach() {
        super.detach();
        mLists = null;
    }

    @Override
    public void onShowTeaInfo(TeacherInfoBean teacherInfoBean) {
        if (mView != null) {
            // Only an exactly empty teacher name shows the no-teacher state; a null name goes to
            // showTeaInfo, since "".equals(null) is false.
            if ("".equals(teacherInfoBean.teaName)) {
                mView.showNoTeaInfo();
            } else {
                mView.showTeaInfo(teacherInfoBean);
            }
        }
    }

    @Override
    public void onShowUnReadSystemMsg(int num) {
        if (mView != null) {
            // A count of 1 or more is shown as text, for example "3"; zero or a negative count
            // hides the badge.
            if (num > 0) {
                mView.showSystemMsgNum(String.valueOf(num));
            } else {
                mView.hideSystemMsgNum();
            }
        }
    }

    @Override
    public void onShowNewXyMsg(int num) {
        if (mView != null) {
            if (num > 0) {
                mView.showXyMsgPoint();
            } else {
                mView.hideXyMsgPoint();
            }
        }
    }

    @Override
    public void onShowTotalScore(String totalScore) {
        if (mView != null) {
            mView.showTotalScore(totalScore);
        }
    }

    @Override
    public void onShowLocalMyClassList(List<MyCourseItemEntity> data) {
        mLists = data;
        if (mView != null) {
            // A null or empty list shows the empty state, and the cache still holds that list.
            if (data == null || data.size() == 0) {
                mView.showNoMyCourse();
            } else {
                mView.showLocalMyCourseList(data);
            }
        }
    }

    @Override
    public void onReqMyClassListSuccess(List<MyCourseItemEntity> data) {
        mLists = data;
        if (mView != null) {
            mView.hideProgress();
            if (data == null || data.size() == 0) {
                mView.showNoMyCourse();
            } else {
                mView.showNetMyCourseList(data);
            }
        }
    }

    @Override
    public void onReqMyClassListFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showMyCourseListFailed(errorStr);
        }
    }

    @Override
    public void onDeleteMyCourseItemSuccess(List<MyCourseItemEntity> data) {
        // The list returned after deleting becomes the new cache, so positions after a delete
        // refer to it.
        mLists = data;
        if (mView != null) {
            mView.hideProgress();
            if (data == null || data.size() == 0) {
                mView.showNoMyCourse();
            } else {
                mView.showDeleteSuccess(data);
            }
        }
    }

    @Override
    public void onDeleteMyCourseItemFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showDeleteFailed(errorStr);
        }
    }

}
