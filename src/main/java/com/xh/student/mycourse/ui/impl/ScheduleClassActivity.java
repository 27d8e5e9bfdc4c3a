/*
 * Shows a calendar of class schedules and, for the chosen day, a horizontal row of time cells the
 * student picks from before submitting. ScheduleClassPresenter owns the data and state and calls
 * back into this view. It loads local and network schedules, then rebuilds the time row for each
 * selected date by calling addSelectTimeViewPre and then addSelectTimeViewForSingleLineTxt once
 * per cell. After that it recolours cells by their position, and the same position indexes
 * selectTimeTxtViews. The confirm button's label, set by the showButton methods, cycles between
 * schedule, cancel and submit. Its text is passed back to the presenter on tap.
 */
package com.xh.student.mycourse.ui.impl;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.interfaces.OnDateSelectedListener;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.decorator.CurDaySelectorDecorator;
import com.xh.student.bean.eventbusbean.ScheduleClassEvent;
import com.xh.student.bean.holder.ScheduleClassHolder;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.mycourse.presenter.impl.ScheduleClassPresenter;
import com.xh.student.mycourse.ui.IScheduleClassView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 排课界面
 */
public class ScheduleClassActivity extends BaseActivity<IScheduleClassView, ScheduleClassPresenter> implements IScheduleClassView {
    @Bind(R.id.my_class_schedule_class_calendarView)
    MaterialCalendarView scheduleClassCalendarView;
    @Bind(R.id.my_class_schedule_class_layout_select_time)
    LinearLayout scheduleClassLayoutSelectTime;
    @Bind(R.id.my_class_schedule_class_txt_cur_speak)
    TextView scheduleClassTxtCurSpeak;
    @Bind(R.id.my_class_schedule_class_all_speak)
    TextView scheduleClassAllSpeak;
    @Bind(R.id.my_class_schedule_class_btn_sure)
    Button scheduleClassBtnSure;
    @Bind(R.id.my_class_schedule_class_bottom_layout)
    LinearLayout scheduleClassBottomLayout;
    @Bind(R.id.my_class_schedule_class_layout_select_time_scrollview)
    HorizontalScrollView scheduleClassLayoutSelectTimeScrollview;
    HeaderView headerView;

    /**
     * Holds only the time cells, not the dividers between them, so a presenter position counts
     * cells rather than container children.
     */
    private ArrayList<TextView> selectTimeTxtViews;
    private LinearLayout.LayoutParams lineParams;
    /**
     * One shared params object serves every time cell, so changing it alters the size and margins
     * of all cells.
     */
    private LinearLayout.LayoutParams txtParams;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_schedule_class;
    }

    @Override
    public void initView() {
        headerView = new HeaderView(this).setTitle(R.string.myclass_schedule_class);
        presenter.parseIntent(getIntent());
        presenter.getLocalClassSchedules();
        presenter.getNetClassSchedules();
        // This must run before onDateClick, because addSelectTimeViewForSingleLineTxt needs the
        // list and layout params it creates.
        initSelectTimeParams();
        // The date listener is registered only afterwards, so this programmatic selection fires
        // nothing, and onDateClick is called directly to fill today's times.
        scheduleClassCalendarView.setSelectedDate(CalendarDay.today());
        presenter.onDateClick(scheduleClassCalendarView.getSelectedDate());
        scheduleClassCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Clears the old day's cells and scrolls back to the start before the presenter
                // adds the new date's cells. Otherwise stale positions would stay in the list.
                selectTimeTxtViews.clear();
                scheduleClassLayoutSelectTimeScrollview.scrollTo(0, 0);
                scheduleClassLayoutSelectTime.removeAllViews();
                presenter.onDateClick(date);
            }
        });
    }

    /**
     * Width and margins are given in dp and converted to pixels, so cells keep the same physical
     * size across screen densities: 80 dp wide with 4 dp on every side.
     */
    private void initSelectTimeParams() {
        scheduleClassLayoutSelectTime.removeAllViews();
        selectTimeTxtViews = new ArrayList<>();
        // Dividers are one pixel wide and fill the row's height.
        lineParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        int width = NumberUtil.dip2px(this, 80);
        int margin = NumberUtil.dip2px(this, 4);
        txtParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        txtParams.setMargins(margin, margin, margin, margin);
    }

    @Override
    public ScheduleClassPresenter initPresenter() {
        return new ScheduleClassPresenter();
    }

    private void showBottomLayout() {
        if (scheduleClassBottomLayout.getVisibility() != View.VISIBLE) {
            scheduleClassBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener selectTimeTxtOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag carries the holder set when the cell was added, or the one replaced later by
            // showDefaultTime or showScheduleAfterTime.
            if (selectTimeTxtViews != null && v instanceof TextView) {
                ScheduleClassHolder tmpHolder = (ScheduleClassHolder) ((TextView) v).getTag(R.id.tag_first);
                presenter.onTimeClick(tmpHolder);
            }
        }
    };

    @OnClick(R.id.my_class_schedule_class_btn_sure)
    public void onClick() {
        // The label is the only state passed along, and the showButton methods set it to the
        // schedule, cancel or submit string.
        presenter.onScheduleClassButtonClick(scheduleClassBtnSure.getText().toString());
    }

    private void refreshView(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        // Old decorators are removed first so that repeated local and network refreshes do not
        // pile up on the calendar.
        scheduleClassCalendarView.removeDecorators();
        scheduleClassCalendarView.addDecorator(new CurDaySelectorDecorator(data));
        showBottomLayout();
    }

    @Override
    public void showLocalCourseTableData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        refreshView(data);
    }

    @Override
    public void showNetCourseTableDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        // A network reply can arrive after the activity is finishing or its views are unbound, so
        // such replies are dropped.
        if (isFinishing() || scheduleClassCalendarView == null)
            return;
        refreshView(data);
        // The time row is recalculated only after fresh network data, not after local data.
        presenter.refreshTime();
    }

    @Override
    public void showNetCourseTableDataFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void addSelectTimeViewPre() {
        // The list and the container are cleared together so list positions stay in step with the
        // cells the presenter is about to add.
        selectTimeTxtViews.clear();
        scheduleClassLayoutSelectTime.removeAllViews();
    }

    @Override
    public void addSelectTimeViewForSingleLineTxt(ScheduleClassHolder holder, boolean isTextEnable, String timeStr) {
        TextView txt = new TextView(this);
        txt.setTag(R.id.tag_first, holder);
        selectTimeTxtViews.add(txt);
        txt.setOnClickListener(selectTimeTxtOnClick);
        txt.setLayoutParams(txtParams);
        txt.setGravity(Gravity.CENTER);
        txt.setText(timeStr);
        // A disabled cell does not deliver clicks, so selectTimeTxtOnClick never reaches the
        // presenter for it.
        txt.setEnabled(isTextEnable);
        //添加到容器
        scheduleClassLayoutSelectTime.addView(txt);
        final View lineView = new View(this);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(Utils.getColor(this, R.color.bg_color_gray));
        scheduleClassLayoutSelectTime.addView(lineView);
    }

    @Override
    public void showCurrentSpeakTitle(String title) {
        scheduleClassTxtCurSpeak.setText(title);
    }

    @Override
    public void showTotalSpeakNum(String totalNum) {
        scheduleClassAllSpeak.setText(totalNum);
    }

    @Override
    public void showSubmitSuccess(String successMsg) {
        // Confirming posts ScheduleClassEvent for any subscribers, then closes the screen.
        TipUtils.showCallBackDialog(this, "提交成功！点击确定，跳转到主界面", new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                EventBus.getDefault().post(new ScheduleClassEvent());
                finish();
            }
        });
    }

    @Override
    public void showScheduleClassAlreadySubmitted(String alertStr) {
        TipUtils.showCallBackDialog(this, "排课数据已经提交！点击确定，跳转到课程列表界面", new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                EventBus.getDefault().post(new ScheduleClassEvent());
                finish();
            }
        });
    }

    @Override
    public void showSubmitFail(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showButtonDefault() {
        // Enabled with the schedule label; showButtonUnEnable shows the same label but disabled.
        scheduleClassBtnSure.setEnabled(true);
        scheduleClassBtnSure.setText(getString(R.string.myclass_schedule_class));
    }

    @Override
    public void showButtonUnEnable() {
        scheduleClassBtnSure.setEnabled(false);
        scheduleClassBtnSure.setText(getString(R.string.myclass_schedule_class));
    }

    @Override
    public void showButtonCancel() {
        scheduleClassBtnSure.setEnabled(true);
        scheduleClassBtnSure.setText(getString(R.string.cancel));
    }

    @Override
    public void showButtonSubmit() {
        scheduleClassBtnSure.setEnabled(true);
        scheduleClassBtnSure.setText(getString(R.string.submit));
    }

    @Override
    public void showDefaultTime(ScheduleClassHolder holder, int position) {
        // Replacing the tag makes later taps on this cell hand the new holder to onTimeClick. A
        // position at or past the number of cells added since the last clear throws.
        selectTimeTxtViews.get(position).setTag(R.id.tag_first, holder);
        selectTimeTxtViews.get(position).setTextColor(Utils.getColor(this, R.color.black));
        selectTimeTxtViews.get(position).setBackgroundColor(Utils.getColor(this, android.R.color.transparent));
    }

    @Override
    public void showUnEnableTime(int position) {
        // Besides greying the text, this stops the cell from delivering taps.
        selectTimeTxtViews.get(position).setEnabled(false);
        selectTimeTxtViews.get(position).setTextColor(Utils.getColor(this, R.color.bg_color_gray3));
    }

    @Override
    public void showSelectTime(int position) {
        selectTimeTxtViews.get(position).setTextColor(Utils.getColor(this, R.color.white));
        selectTimeTxtViews.get(position).setBackgroundColor(Utils.getColor(this, R.color.app_primary));
    }

    @Override
    public void showScheduleAfterTime(ScheduleClassHolder holder, int position) {
        // Like showDefaultTime, this swaps the cell's holder, but marks the cell with a green
        // background.
        selectTimeTxtViews.get(position).setTag(R.id.tag_first, holder);
        selectTimeTxtViews.get(position).setTextColor(Utils.getColor(this, R.color.white));
        selectTimeTxtViews.get(position).setBackgroundColor(Utils.getColor(this, R.color.green_dark));
    }

    @Override
    public void showCancelTime(ScheduleClassHolder holder, int position) {
        // Only the colours change; the holder argument is not stored, so the cell keeps its
        // previous tag.
        selectTimeTxtViews.get(position).setTextColor(Utils.getColor(this, R.color.white));
        selectTimeTxtViews.get(position).setBackgroundColor(Utils.getColor(this, R.color.orange));
    }

    @Override
    public void showAlertTip(String alertStr) {
        TipUtils.showNoCallBackDialog(this, alertStr);
    }
}
