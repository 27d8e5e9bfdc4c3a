/*
 * Drives the screen for one course item. It takes the item from the launching intent or a later
 * update and sets the header by course type and pay state. It asks the model for cover data and
 * the lesson list, from local storage or the network, and gets the results back through the
 * listener callbacks it implements. Cover and lesson lists are cached in fields: covers choose
 * between a single-cover layout and a group layout, and lessons become status beans. Click
 * handlers use the cached item, cover and lesson ids to start other screens from
 * MyClassInfoActivity, so an item must be parsed before data is requested.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.courseresource.ui.impl.CourseApplyActivity;
import com.xh.student.mycourse.model.IMyClassInfoModel;
import com.xh.student.mycourse.model.impl.MyClassInfoModel;
import com.xh.student.mycourse.presenter.IMyClassInfoPresenter;
import com.xh.student.mycourse.ui.IMyClassInfoView;
import com.xh.student.mycourse.ui.impl.AddSimilarCourseActivity;
import com.xh.student.mycourse.ui.impl.MyClassInfoActivity;
import com.xh.student.mycourse.ui.impl.ScheduleClassActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyClassInfoPresenter extends XhBasePresenter<IMyClassInfoView> implements IMyClassInfoPresenter, IMyClassInfoModel.IMyClassInfoModelListener {
    private static int TYPE_GROUP = 3;
    private static int TYPE_OTHER = 0;

    private final IMyClassInfoModel mMyClassInfoModel;
    /**
     * Latest cover list from the local or network callback; onCoverItemClick indexes into it by
     * position, and detach sets it to null.
     */
    private List<MyCourseDetailItemEntity> mCoverLists;
    /**
     * Latest lesson list from the local or network callback; getSaysIds reads it, so lesson ids
     * passed to other screens are empty until a lesson list has arrived.
     */
    private List<MyCourseDetailEntity> mDetailLists;
    private MyCourseItemEntity mMyCourseItem;
    /**
     * Set only when the cover list has exactly one entry and null when it has several; whether it
     * is null decides the single-cover behaviour of onSingleCoverClick, onSimilarButtonClick and
     * getCourseInstruct.
     */
    private MyCourseDetailItemEntity mCoverData;

    public MyClassInfoPresenter() {
        mMyClassInfoModel = new MyClassInfoModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        // Only a null intent is rejected; a missing extra leaves mMyCourseItem null, which
        // initHeadTile ignores and which makes the later null-checked handlers do nothing.
        if (intent == null) {
            throw new NullPointerException("KEY_MY_CLASS_INFO_COURSE can not be null");
        }
        mMyCourseItem = (MyCourseItemEntity) intent.getSerializableExtra("KEY_TO_MY_COURSE");
        initHeadTile(mMyCourseItem);
    }

    @Override
    public void parseNewMyCourseItem(MyCourseItemEntity myCourseItemEntity) {
        mMyCourseItem = myCourseItemEntity;
        initHeadTile(mMyCourseItem);
    }

    /**
     * Maps mc_co_type 1 to the total layout, 2 to the part layout and 3 to the group layout; any
     * other value leaves the layout as it is. mView is used without a check, so this must run
     * while the view is attached.
     */
    private void initHeadTile(MyCourseItemEntity mMyCourseItem) {
        if (mMyCourseItem != null) {
            mView.showCourseTitle(mMyCourseItem.getMc_title());
            switch (mMyCourseItem.getMc_co_type()) {
                case 1:
                    mView.showTotalOrPartLayout();
                    mView.showTotalCourse();
                    break;
                case 2:
                    mView.showTotalOrPartLayout();
                    mView.showPartCourse();
                    break;
                case 3:
                    mView.showGroupLayout();
                    mView.setGroupParams();
                    mView.showGroupCourse();
                    break;
            }
            //已支付的课程隐藏添加相似课程按钮
            if (mMyCourseItem.getMc_pay_state() == 1) {
                mView.hideSimilarButton();
            } else {
                mView.showSimilarButton();
            }
        }
    }

    /**
     * A null or empty list does nothing, keeping the previous layout and mCoverData. With one
     * entry and subject "Math", grade "Grade 3" and 5 attended, info is "Math-Grade 3" and the
     * count is "5讲". If the grade is empty or the text "null" in any case, info is just "Math".
     */
    private void populateCoverDate(List<MyCourseDetailItemEntity> data) {
        if (!Utils.isListEmpty(data)) {
            if (data.size() == 1) {//单项课程
                mCoverData = data.get(0);
                if (mCoverData != null) {
                    mView.showTotalOrPartLayout();
                    String info;
                    if (TextUtils.isEmpty(mCoverData.getMci_grade_name())
                            || "null".equalsIgnoreCase(mCoverData.getMci_grade_name())) {
                        info = String.format(Locale.getDefault(), "%s", mCoverData.getMci_subject_name());
                    } else {
                        info = String.format(Locale.getDefault(), "%s-%s", mCoverData.getMci_subject_name(), mCoverData.getMci_grade_name());
                    }
                    String studentNum = String.format(Locale.getDefault(), "%d讲", mCoverData.getMci_attended_num());
                    String imgUrl = mCoverData.getMci_cover_img();
                    mView.showTotalOrPartData(info, String.valueOf(mCoverData.getMci_learn_number()), imgUrl,
                            mCoverData.getMci_co_intro(), studentNum);
                }
            } else {//显示专题课程
                // Cleared so that single-cover clicks, the intro dialog and the similar-course
                // flag treat the course as a group.
                mCoverData = null;
                mView.showGroupLayout();
                mView.clearLayoutView();
                mView.showAddGroupItem(data);
            }
        }
    }

    @Override
    public void getLocalCourseCoverData() {
        // Unlike the other loaders this reads mMyCourseItem without a null check, so it must only
        // be called after parseIntent or parseNewMyCourseItem has set an item.
        mMyClassInfoModel.getLocalCourseCoverData(mMyCourseItem.getId().intValue(), this);
    }

    @Override
    public void getLocalCourseDetailList() {
        if (mMyCourseItem != null) {
            mMyClassInfoModel.getLocalCourseDetailList(mMyCourseItem.getId().intValue(), this);
        }
    }

    @Override
    public void getNetCourseDetailData() {
        if (mView != null) {
            mView.showProgress();
        }
        if (mMyCourseItem != null) {
            // The network request sends the id as a string; results return through the onGetNet…
            // callbacks or onGetNetCourseDetailDataFailed, each of which hides the progress shown
            // above.
            mMyClassInfoModel.getNetCourseDetailData(mMyCourseItem.getId().toString(), this);
        }
    }

    @Override
    public void renameMyCourseItemName(String newNameTitle) {
        if (mView != null) {
            if (TextUtils.isEmpty(newNameTitle)) {
                mView.showRenameMyCourseItemNameFailed("新名称不能为空!");
                return;
            } else {
                int max_length = 14;
                if (newNameTitle.length() > max_length) {
                    mView.showRenameMyCourseItemNameFailed("重命名课程失败!课程标题不能超过" + max_length + "个字符!");
                    return;
                }
            }
            // This compares against the current title, so mMyCourseItem must be set whenever the
            // view is attached.
            if (newNameTitle.equals(mMyCourseItem.getMc_title())) {
                mView.showRenameMyCourseItemNameFailed("名称未改变,请修改!");
                return;
            }
            if (Utils.containsEmoji(newNameTitle)) {
                mView.showRenameMyCourseItemNameFailed("暂不支持输入Emoji表情!");
                return;
            }
            mView.showProgress();
        }
        if (mMyCourseItem != null) {
            mMyClassInfoModel.doRenameMyCourseItemName(mMyCourseItem, newNameTitle, this);
        }
    }

    @Override
    public void onCoverItemClick(int position) {
        // Courses with pay state 1 ignore cover clicks. position must be a valid index into
        // mCoverLists.
        if (mMyCourseItem != null && mMyCourseItem.getMc_pay_state() != 1) {//已支付的课程不能进行操作
            if (!Utils.isListEmpty(mCoverLists)) {
                MyCourseDetailItemEntity itemEntity = mCoverLists.get(position);
                Intent intent = new Intent();
                intent.putExtra("KEY_TO_DETAIL_MY_COURSE", itemEntity);
                intent.putExtra("KEY_BOOK_NUMBER", mCoverLists.size());
                // Marks a launch from the group list; KEY_BOOK_NUMBER carries the group size,
                // while the single-cover path sends 1 and true.
                intent.putExtra("is_single_cover", false);
                intent.putExtra("KEY_MYCLASS_ORDER_ID", mMyCourseItem.getMc_order_no());
                intent.putExtra("KEY_SAYS_IDS", getSaysIds());
                XHActivityUtil.startActivity((MyClassInfoActivity) mView, CourseApplyActivity.class, intent);
            }
        }
    }

    @Override
    public void onSingleCoverClick() {
        if (mMyCourseItem != null && mMyCourseItem.getMc_pay_state() != 1) {//已支付的课程不能进行操作
            if (mCoverData != null) {
                Intent intent = new Intent();
                intent.putExtra("KEY_TO_DETAIL_MY_COURSE", mCoverData);
                intent.putExtra("KEY_BOOK_NUMBER", 1);
                intent.putExtra("is_single_cover", true);
                intent.putExtra("KEY_MYCLASS_ORDER_ID", mMyCourseItem.getMc_order_no());
                intent.putExtra("KEY_SAYS_IDS", getSaysIds());
                XHActivityUtil.startActivity((MyClassInfoActivity) mView, CourseApplyActivity.class, intent);
            }
        }
    }

    @Override
    public void onSimilarButtonClick() {
        if (mMyCourseItem != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_TO_MY_COURSE", mMyCourseItem);
            // True only when the cover list had exactly one entry, since populateCoverDate sets
            // mCoverData only in that case.
            intent.putExtra("is_single_cover", mCoverData != null);
            intent.putExtra("KEY_SAYS_IDS", getSaysIds());
            XHActivityUtil.startActivity((MyClassInfoActivity) mView, AddSimilarCourseActivity.class, intent);
        }
    }

    @Override
    public void onScheduleClassClick() {
        if (mMyCourseItem != null) {
            // Allot state 0 opens scheduling at once. Any other value asks the view to confirm
            // clearing; the confirmed path is clearAllotMyCourse, then
            // onClearAllotMyCourseSuccess, which then opens scheduling.
            if (mMyCourseItem.getMc_allot_state() == 0) {
                jumpToScheduleClassActivity();
            } else {
                mView.alertClearScheduleClassData();
            }
        }
    }

    @Override
    public void clearAllotMyCourse() {
        // The progress is shown before the item check, so with no item it stays visible until the
        // view hides it by other means.
        mView.showProgress();
        if (mMyCourseItem != null) {
            mMyClassInfoModel.doClearAllotMyCourse(mMyCourseItem, this);
        }
    }

    @Override
    public void getCourseInstruct() {
        // The intro exists only in the single-cover case, and an empty intro shows no dialog.
        if (mView != null && mCoverData != null) {
            String introStr = mCoverData.getMci_co_intro();
            if (!TextUtils.isEmpty(introStr)) {
                mView.showCourseIntroDialog(introStr);
            }
        }
    }


    private void jumpToScheduleClassActivity() {
        if (mMyCourseItem != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_TO_MY_COURSE", mMyCourseItem);
            XHActivityUtil.startActivity((MyClassInfoActivity) mView, ScheduleClassActivity.class, intent);
        }
    }

    /**
     * Returns a fresh list each call, in the order of mDetailLists, with each mcd_say_id widened
     * to long; it is empty when no lesson list is cached.
     */
    private ArrayList<Long> getSaysIds() {
        ArrayList<Long> sayIds = new ArrayList<>();
        if (mDetailLists != null) {
            for (MyCourseDetailEntity entity : mDetailLists) {
                sayIds.add((long) entity.getMcd_say_id());
            }
        }
        return sayIds;
    }

    /**
     * Lessons without a school time keep the bean's default status. Otherwise status 0 maps to 1,
     * 1 maps to 1 and becomes a candidate, 2 maps to 3, 3 maps to 4 with finish-all set, and
     * anything else maps to 5. Among the candidates, a later entry replaces the kept one when the
     * kept time is larger, so the earliest time wins. For two status-1 lessons at 10:00 and 09:00,
     * the 09:00 one ends as 2.
     */
    private List<MyCourseDetailBean> processData(List<MyCourseDetailEntity> data) {
        List<MyCourseDetailBean> beans;
        //遍历data得到nearlyInClassLive
        if (data == null || data.size() == 0) {
            beans = new ArrayList<>();
        } else {
            beans = new ArrayList<>(data.size());
            MyCourseDetailBean nearlyInClassLive = null;
            for (MyCourseDetailEntity temp : data) {
                MyCourseDetailBean bean = new MyCourseDetailBean();
                bean.setMyCourseDetail(temp);
                //没有课程时间的条目不进行状态比较
                if (temp.getMcd_school_time() != null){
                    if (temp.getMcd_status() == 0) {
                        bean.setSayStatus(1);
                    } else if (temp.getMcd_status() == 1) {
                        bean.setSayStatus(1);
                        //保存更近的课程
                        if (null == nearlyInClassLive || TimeUtil.firstLargeThanSecond(nearlyInClassLive.getMyCourseDetail().getMcd_school_time(), bean.getMyCourseDetail().getMcd_school_time())) {
                            nearlyInClassLive = bean;
                        }
                    } else if (temp.getMcd_status() == 2) {
                        bean.setSayStatus(3);
                    } else if (temp.getMcd_status() == 3) {
                        bean.setIsFinishAll(true);
                        bean.setSayStatus(4);
                    } else {
                        bean.setSayStatus(5);
                    }
                }
                beans.add(bean);
            }
            //处理最近的一堂课
            if (nearlyInClassLive != null) {
                // This runs after the loop so only the single earliest candidate is raised to 2,
                // while the other status-1 lessons stay at 1.
                nearlyInClassLive.setSayStatus(2);
            }
        }
        return beans;
    }

    @Override
    public void detach() {
        // With the item cleared, the click handlers that check mMyCourseItem do nothing until a
        // new item is parsed.
        super.detach();
        mCoverLists = null;
        mMyCourseItem = null;
    }

    @Override
    public void onRenameMyCourseItemNameSuccess(String newTitleName) {
        if (mView != null) {
            mView.hideProgress();
            mView.showRenameMyCourseItemNameSuccess(newTitleName);
        }
    }

    @Override
    public void onRenameMyCourseItemNameFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showRenameMyCourseItemNameFailed(errorStr);
        }
    }

    @Override
    public void onGetLocalCourseCoverData(List<MyCourseDetailItemEntity> data) {
        // The list is cached even when no view is attached, so a later click can still index into
        // it.
        mCoverLists = data;
        if (mView != null) {
            populateCoverDate(data);
        }
    }

    @Override
    public void onGetLocalCourseDetailList(List<MyCourseDetailEntity> data) {
        mDetailLists = data;
        if (mView != null) {
            // Lessons are converted on every delivery; the local and network paths differ only in
            // the view method called and in hiding progress.
            mView.showLocalCourseDetailList(processData(data));
        }
    }

    @Override
    public void onGetNetCourseCoverDataSuccess(List<MyCourseDetailItemEntity> data) {
        mCoverLists = data;
        if (mView != null) {
            mView.hideProgress();
            populateCoverDate(data);
        }
    }

    @Override
    public void onGetNetCourseDetailListSuccess(List<MyCourseDetailEntity> data) {
        mDetailLists = data;
        if (mView != null) {
            mView.hideProgress();
            mView.showNetCourseDetailListSuccess(processData(data));
        }
    }

    @Override
    public void onGetNetCourseDetailDataFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetCourseDetailFailed(errorStr);
        }
    }

    @Override
    public void onClearAllotMyCourseSuccess() {
        if (mView != null) {
            mView.hideProgress();
            // After the allocation is cleared, this continues to the scheduling screen, finishing
            // the flow started in onScheduleClassClick.
            jumpToScheduleClassActivity();
        }
    }

    @Override
    public void onClearAllotMyCourseFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showClearAllotMyCourseFailed(errorStr);
        }
    }
}
