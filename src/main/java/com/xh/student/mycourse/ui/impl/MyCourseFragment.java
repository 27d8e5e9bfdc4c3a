/*
 * Displays the student's course screen: teacher contact and today's working time, total score,
 * message badges, and a list of courses with pay and delete actions. MyCoursePresenter loads the
 * data and drives the screen back through the IMyCourseFragment show and hide methods. Clicks on
 * views and list rows are forwarded to the presenter by id or by position. initView shows locally
 * stored data first, and onResume or onHiddenChanged then request network data whenever the
 * fragment is visible. The course list mData is one instance shared with the adapter and refilled
 * in place on every refresh.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseFragment;
import com.xh.common.http.parsebean.WorkingTime;
import com.xh.common.util.ActivityJumpCallBack;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.otherbean.TeacherInfoBean;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.adapter.MyClassAdapter;
import com.xh.student.mycourse.presenter.impl.MyCoursePresenter;
import com.xh.student.mycourse.ui.IMyCourseFragment;
import com.xh.student.other.ui.impl.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyCourseFragment extends BaseFragment<IMyCourseFragment, MyCoursePresenter> implements IMyCourseFragment {
    /** 学生总成绩 */
    @Bind(R.id.my_class_total_score)
    TextView myClassTotalScore;
    /** 老师名字 */
    @Bind(R.id.my_class_name)
    TextView myClassTeaName;
    /** 学生总成绩分数 */
    @Bind(R.id.my_class_score)
    TextView myClassScore;
    /** 课表布局 */
    @Bind(R.id.my_class_layout)
    RelativeLayout myClassLayout;
    /** 去选课 */
    @Bind(R.id.my_class_goto_select_class)
    Button myClassGotoSelectClass;
    /** 无课程布局 */
    @Bind(R.id.my_class_layout_no_class)
    RelativeLayout myClassLayoutNoClass;
    /** 有课展示 */
    @Bind(R.id.my_class_lv)
    ListView myClassLv;
    /** 有课布局 */
    @Bind(R.id.my_class_layout_has_class)
    RelativeLayout myClassLayoutHasClass;
    /** 头部 */
    HeaderView headerView;
    /** 小和同学新消息提示点 */
    @Bind(R.id.my_class_new_xy_remain)
    ImageView xyMsgRedPoint;
    /** 班主任电话 */
    @Bind(R.id.my_class_teacher_phone)
    TextView myClassTeacherPhone;
    /** 班主任作息时间 */
    @Bind(R.id.my_class_teacher_time)
    TextView myClassTeacherTime;

    /** 适配器 */
    private MyClassAdapter mAdapter;
    /** 我的课程数据 */
    private List<MyCourseItemEntity> mData;
    /** 付款点击监听 */
    private View.OnClickListener onPayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position comes from a tag on the clicked view; the cast unboxes it, so an
            // Integer must be stored under R.id.pay_my_course_id on this view.
            int position = (int) v.getTag(R.id.pay_my_course_id);
            presenter.onPayClick(position);
        }
    };
    /** 删除点击监听 */
    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same scheme as the pay listener, but the position is read from the tag keyed by
            // R.id.delete_my_course_position.
            int position = (int) v.getTag(R.id.delete_my_course_position);
            presenter.onDeleteClick(position);
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected void initView() {
        //初始化头部
        headerView = new HeaderView(mView)
                .setTitle(R.string.my_class)
                .hideHome()
                .setActionLeftImg(R.mipmap.ic_msg);

        //初始化适配器
        mData = new ArrayList<>();//课程数据
        // The adapter and mData must exist before the presenter calls below, because those calls
        // can reach refreshListView, which uses both.
        mAdapter = new MyClassAdapter(getActivity());//适配器
        mAdapter.setOnPayClickListener(onPayClickListener)//去支付监听
                .setOnDeleteClickListener(onDeleteClickListener)//删除监听
                .setActivityJumpCallBack(new ActivityJumpCallBack() {
                    @Override
                    public void jump(Object obj) {
                        // The adapter hands back a row position as a boxed Integer, and only that
                        // position goes to the presenter.
                        int position = (int) obj;
                        presenter.onItemClick(position);
                    }
                });

        //初始化数据
        //老师信息
        presenter.getTeaInfo();
        //学生的统计信息
        presenter.getLocalStatisticsInfo();
        //显示本地的我的课程列表
        presenter.getLocalMyClassList();

        //显示在界面
        mAdapter.setDatas(mData);
        // The list is attached after the local loads, so data that reached mData during those
        // calls is already there when the list first draws.
        myClassLv.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a fragment that is hidden among others, so only the visible one
        // requests network data; onHiddenChanged covers the case where it is shown again without
        // resuming.
        if (!isHidden()) {
            //如果显示了，就去获取网络数据
            presenter.getNetStatisticsInfo();
            presenter.getNetMyClassList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //如果显示了，就去获取网络数据
            presenter.getNetStatisticsInfo();
            presenter.getNetMyClassList();
        }
    }

    @Override
    public MyCoursePresenter initPresenter() {
        return new MyCoursePresenter();
    }

    @OnClick({
            R.id.my_class_schedule,
            R.id.my_class_name,
            R.id.my_class_score_layout,
            R.id.my_class_goto_select_class,
            R.id.toolbar_news
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_class_schedule://作息时间
                presenter.onClassScheduleClick();
                break;
            case R.id.my_class_name://班主任
                presenter.onTeaNameClick();
                break;
            case R.id.my_class_score_layout://总积分
                // Passes the score text currently on screen, which is whatever showTotalScore last
                // set, rather than a stored value.
                presenter.onTotalScoreClick(myClassScore.getText().toString());
                break;
            // The cast requires this fragment to be hosted by MainActivity; under any other
            // activity it throws ClassCastException.
            case R.id.my_class_goto_select_class://去选课
                //跳转到选课界面
                ((MainActivity) getActivity()).setTabSelection(1);
                break;
            case R.id.toolbar_news://消息提示
                presenter.onSystemMsgClick();
                break;
        }
    }

    @Override
    public void showTotalScore(String totalScore) {
        myClassScore.setText(totalScore);
    }

    @Override
    public void showSystemMsgNum(String systemMsgNum) {
        headerView.setActionLeftNum(NumberUtil.toInt(systemMsgNum));
    }

    @Override
    public void hideSystemMsgNum() {
        headerView.setActionLeftNumGone();
    }

    @Override
    public void showXyMsgPoint() {
        xyMsgRedPoint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideXyMsgPoint() {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so the surrounding views
        // do not shift.
        xyMsgRedPoint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTeaInfo(TeacherInfoBean teacherInfoBean) {
        myClassTeaName.setText(teacherInfoBean.teaName);
        myClassTeacherPhone.setText(teacherInfoBean.teaPhone);
        //拿到当中的周几
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 gives 0 to 6; on a
        // Wednesday it is 4, and the entry with iWeek 3 matches.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // Every entry is checked, so when several match, the last one's text is shown; when none
        // match, the time text keeps its previous value.
        for (WorkingTime workingTime : teacherInfoBean.mWorkingTimeList) {
            if (workingTime.getiWeek() == week - 1) {
                myClassTeacherTime.setText(String.format(Locale.getDefault(), "时间：%s", workingTime.getsWorkingTime()));
            }
        }

    }

    @Override
    public void showNoTeaInfo() {
        myClassTeaName.setVisibility(View.INVISIBLE);
        myClassTeacherPhone.setVisibility(View.INVISIBLE);
        myClassTeacherTime.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLocalMyCourseList(List<MyCourseItemEntity> datas) {
        //刷新
        refreshListView(datas);
    }

    @Override
    public void showNetMyCourseList(List<MyCourseItemEntity> datas) {
        //刷新
        refreshListView(datas);
    }

    private void refreshListView(List<MyCourseItemEntity> datas) {
        // Switches from the empty-state layout to the list layout before refilling, undoing any
        // earlier showNoMyCourse.
        myClassLayoutNoClass.setVisibility(View.INVISIBLE);
        myClassLayoutHasClass.setVisibility(View.VISIBLE);
        // mData is refilled in place rather than replaced because the adapter holds this instance;
        // datas must not be mData itself, or clear would empty it before addAll copies.
        mData.clear();
        mData.addAll(datas);
        mAdapter.setDatas(mData);
        mAdapter.closeDeleteView();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMyCourseListFailed(String errorMsg) {
        ToastUtils.showErrorToast(errorMsg);
        // mAdapter is null until initView runs, so a failure reported earlier only shows the
        // toast.
        if (mAdapter != null) {
            mAdapter.closeDeleteView();
        }
    }

    @Override
    public void showNoMyCourse() {
        // Only visibility changes; mData and the adapter keep the previous courses behind the
        // hidden list.
        myClassLayoutNoClass.setVisibility(View.VISIBLE);
        myClassLayoutHasClass.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDeleteSuccess(List<MyCourseItemEntity> lists) {
        ToastUtils.showSuccessToast("删除成功！");
        // Unlike refreshListView, this leaves the layouts as they are, so an empty lists keeps the
        // list layout visible with no rows.
        mData.clear();
        mData.addAll(lists);
        mAdapter.setDatas(mData);
        mAdapter.closeDeleteView();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteFailed(String errorMsg) {
        ToastUtils.showErrorToast(errorMsg);
    }


}
