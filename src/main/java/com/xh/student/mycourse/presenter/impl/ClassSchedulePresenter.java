/*
 * Drives the class schedule calendar by asking the model for timetable entries, either from local
 * storage or from the network. The entries are grouped by calendar day into mDatas, which the view
 * receives through the model callbacks. A date click sets mItemLists to that day's courses, and an
 * item click reads a position from that same list, so the view's positions must match the list it
 * was last shown. A course detail screen opens only for courses whose allot state is 1.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.TimeTableEntity;
import com.xh.student.mycourse.model.IClassScheduleModel;
import com.xh.student.mycourse.model.impl.ClassScheduleModel;
import com.xh.student.mycourse.presenter.IClassSchedulePresenter;
import com.xh.student.mycourse.ui.IClassScheduleView;
import com.xh.student.mycourse.ui.impl.ClassScheduleActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassSchedulePresenter extends XhBasePresenter<IClassScheduleView> implements IClassSchedulePresenter, IClassScheduleModel
        .IClassScheduleModelListener {
    private IClassScheduleModel mClassScheduleModel = new ClassScheduleModel();
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> mDatas;
    /**
     * Holds the list most recently sent to the view by onDateClick, and it is null until a date
     * has been clicked.
     */
    private List<ClassScheduleSub> mItemLists;
    
    @Override
    public void getLocalCourseData() {
        mClassScheduleModel.getLocalTimeTable(this);
    }
    
    @Override
    public void getNetCourseData() {
        // Unlike the callbacks, this does not check for a null view, so a view must be attached.
        mView.showProgress();
        mClassScheduleModel.getNetTimeTable(this);
    }
    
    @Override
    public void onDateClick(CalendarDay day) {
        // Clicks before any timetable has loaded are ignored, because mDatas is still null.
        if (mView != null && mDatas != null) {
            mItemLists = mDatas.get(day);
            // A day with no courses shows an empty list instead of null.
            if (mItemLists == null) {
                mItemLists = new ArrayList<>();
            }
            mView.showSelectCoursesList(mItemLists);
        }
    }
    
    @Override
    public void onItemClick(int position) {
        if (mItemLists != null) {
            // The position indexes the list last shown, so a stale position throws
            // IndexOutOfBoundsException.
            ClassScheduleSub classScheduleSub = mItemLists.get(position);
            MyCourseItemEntity courseItemEntity = mClassScheduleModel.getMyCourseItemEntity(classScheduleSub.getClass_mycourse_id());
            if (courseItemEntity == null) {
                return;
            }
            // Courses with any other allot state are ignored. The cast below requires the view to
            // be ClassScheduleActivity.
            if (courseItemEntity.getMc_allot_state() == 1) {
                Intent intent = new Intent();
                intent.putExtra("KEY_TO_MY_COURSE", courseItemEntity);
                XHActivityUtil.startActivity((ClassScheduleActivity) mView, HaveClassCourseDetailActivity.class, intent);
            }
        }
    }
    
    /**
     * Reuses and clears one map, so the view is handed the same instance on every load. Entries on
     * the same day are appended in input order, and a null list throws.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> processData(List<TimeTableEntity> datas) {
        if (mDatas == null) {
            mDatas = new HashMap<>();
        } else {
            mDatas.clear();
        }
        for (TimeTableEntity item : datas) {
            CalendarDay calendarDay = CalendarDay.from(item.getTt_school_time());
            ArrayList<ClassScheduleSub> subArrayList = mDatas.get(calendarDay);
            if (subArrayList == null) {
                subArrayList = new ArrayList<>();
                mDatas.put(calendarDay, subArrayList);
            }
            subArrayList.add(ClassScheduleSub.from(item, item.getTt_discipline_name()));
        }
        return mDatas;
    }
    
    @Override
    public void detach() {
        super.detach();
        // Releases the model and the cached lists, so this presenter is not used again after
        // detach.
        mClassScheduleModel = null;
        mDatas = null;
        mItemLists = null;
    }
    
    @Override
    public void onGetLocalTimeTable(List<TimeTableEntity> datas) {
        if (mView != null) {
            mView.showLocalCourseData(processData(datas));
        }
    }
    
    @Override
    public void onGetNetTimeTableSuccess(List<TimeTableEntity> datas) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetCourseDataSuccess(processData(datas));
        }
    }
    
    @Override
    public void onGetNetTimeTableFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetCourseDataFail(errorStr);
        }
    }
}
