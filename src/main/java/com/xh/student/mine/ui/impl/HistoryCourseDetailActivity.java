/*
 * Shows one history course: a header, course information, and a list of its lessons, and opens
 * homework for a tapped lesson. initView builds the adapter, gives the launching intent to the
 * presenter and requests the detail. refreshData receives a parsed result and refreshDataFromDb
 * receives two stored lists; both fill the two shared lists, hand the lessons to the adapter and
 * call initCourseInfo. initCourseInfo chooses a single-course panel or a row of course covers by
 * how many course items arrived. Taps on a lesson row open DoHomeWorkActivity, and taps on an
 * intro text open a dialog.
 */
package com.xh.student.mine.ui.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.TipUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.GetHistoryCourseDetailParser;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;
import com.xh.student.mine.adapter.HistoryCourseSayAdapter;
import com.xh.student.mine.presenter.impl.HistoryCourseDetailPresenter;
import com.xh.student.mine.ui.IHistoryCourseDetailView;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 历史课程详情
 */

public class HistoryCourseDetailActivity extends BaseActivity<IHistoryCourseDetailView, HistoryCourseDetailPresenter> implements IHistoryCourseDetailView, AdapterView.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.myclass_detail_book_iv_layout)
    LinearLayout mMyClassDetailBookIvLayout;
    @Bind(R.id.history_info_lv)
    ListView mHistoryInfoLv;
    @Bind(R.id.layout_course_info)
    RelativeLayout mLayoutCourseInfo;

    /**
     * Built in initView; initCourseInfo sets its title from the first course item.
     */
    private HeaderView mHeaderView;
    /**
     * Course items from the last refresh; null until a refresh arrives. The intro-text click reads
     * its first element.
     */
    private List<HistoryCourseItemEntity> mHistoryCourseItems;
    /**
     * Lessons from the last refresh and the list given to the adapter; its size is the lesson
     * count in the single-course panel.
     */
    private List<HistoryCourseSayDetailEntity> mHistoryCourseSays;
    private HistoryCourseSayAdapter mAdapter;
    @Bind(R.id.info_course_iv)
    ImageView mInfoCourseIv;
    @Bind(R.id.info_grade_tv)
    TextView mInfoGradeTv;
    @Bind(R.id.info_intro_tv)
    TextView mInfoIntroTv;
    @Bind(R.id.layout_course_desc)
    LinearLayout mLayoutCourseDesc;
    @Bind(R.id.info_course_tv)
    TextView mInfoCourseTv;
    @Bind(R.id.info_use_number_tv)
    TextView mInfoUseNumberTv;
    /**
     * Inflates one cover-and-name view per course in showCourseImageAndInfo.
     */
    private LayoutInflater mLayoutInflater;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_course_detail;
    }

    @Override
    public void initView() {
        super.initView();
        mHeaderView = new HeaderView(this);
        mLayoutInflater = LayoutInflater.from(this);

        mAdapter = new HistoryCourseSayAdapter(this);
        mHistoryInfoLv.setAdapter(mAdapter);
        // The order is: hand over the intent, show progress, then request the detail. Listeners
        // are attached only after the request is made.
        presenter.getIntentFromSuper(getIntent());
        showProgress();
        presenter.getHistoryCourseDetail();
        mHistoryInfoLv.setOnItemClickListener(this);
        mInfoIntroTv.setOnClickListener(this);
        mAdapter.setShowIntroClickListener(this);
    }

    @Override
    public HistoryCourseDetailPresenter initPresenter() {
        return new HistoryCourseDetailPresenter();
    }

    @Override
    public void refreshData(GetHistoryCourseDetailParser detailParser) {
        // The lists are taken as the parser returns them and replace the old references, whereas
        // refreshDataFromDb copies into the existing lists.
        mHistoryCourseItems = detailParser.getHistoryCourseItems();
        mHistoryCourseSays = detailParser.getHistoryCourseSays();
        mAdapter.replaceAll(mHistoryCourseSays);
        // 课程信息
        initCourseInfo();
    }

    @Override
    public void refreshDataFromDb(List<HistoryCourseItemEntity> courseList, List<HistoryCourseSayDetailEntity> courseSayList) {
        // Lists are created here if no earlier refresh made them, so this path works on its own;
        // clear followed by addAll keeps the same list objects.
        if (mHistoryCourseItems == null) {
            mHistoryCourseItems = new ArrayList<>();
        }
        mHistoryCourseItems.clear();
        mHistoryCourseItems.addAll(courseList);
        if (mHistoryCourseSays == null) {
            mHistoryCourseSays = new ArrayList<>();
        }
        mHistoryCourseSays.clear();
        mHistoryCourseSays.addAll(courseSayList);
        mAdapter.replaceAll(mHistoryCourseSays);
        // 课程信息
        initCourseInfo();
    }

    public void initCourseInfo() {
        // With no course items nothing is drawn, and the header title stays as it was.
        if (mHistoryCourseItems == null || mHistoryCourseItems.size() == 0) {
            return;
        }
        HistoryCourseItemEntity entity = mHistoryCourseItems.get(0);
        mHeaderView.setTitle(entity.getHci_co_name());
        // Example: one course item shows the info panel with cover, "subject - grade", intro,
        // lesson count and learn number. Two or more items hide that panel and show one cover per
        // course instead.
        if (mHistoryCourseItems.size() == 1) {
            mLayoutCourseInfo.setVisibility(View.VISIBLE);
            mMyClassDetailBookIvLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(entity.getHci_cover_img())) {
                Glide.with(this).load(entity.getHci_cover_img())
                        .asBitmap().centerCrop().into(mInfoCourseIv);
            }
            mInfoGradeTv.setText(String.format(Locale.getDefault(), "%s - %s", entity.getHci_subject_name(), entity.getHci_grade_name()));
            mInfoIntroTv.setText(entity.getHci_co_intro());
            // The lesson count comes from the lesson list, not from the course item; with 12
            // lessons it reads 共12讲.
            mInfoCourseTv.setText(String.format(Locale.getDefault(), "共%s讲", mHistoryCourseSays.size()));
            mInfoUseNumberTv.setText(String.format(Locale.getDefault(), "%s", entity.getHci_learn_number()));
        } else {
            mLayoutCourseInfo.setVisibility(View.GONE);
            mMyClassDetailBookIvLayout.setVisibility(View.VISIBLE);
            showCourseImageAndInfo();
        }
    }

    private void showCourseImageAndInfo() {
        // The cover row is centred by giving it FrameLayout params copied from its current params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mMyClassDetailBookIvLayout.getLayoutParams());
        params.gravity = Gravity.CENTER;
        mMyClassDetailBookIvLayout.setLayoutParams(params);
        // Old cover views are removed first, so a second refresh does not append a duplicate set.
        mMyClassDetailBookIvLayout.removeAllViews();
        for (HistoryCourseItemEntity historyCourseItem : mHistoryCourseItems) {
            // Each course gets its own inflated view. With a null parent, the root layout
            // attributes in the XML are not applied.
            View view = mLayoutInflater.inflate(R.layout.layout_myclss_course_iv_name, null);
            ImageView courseIv = ButterKnife.findById(view, R.id.compcourse_detail_course_iv);
            TextView courseName = ButterKnife.findById(view, R.id.compcourse_detail_course_name_tv);
            String url = historyCourseItem.getHci_cover_img();
            // An item without a cover URL keeps whatever image the inflated layout shows; the name
            // is set in every case.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url)
                        .asBitmap().centerCrop().into(courseIv);
            }
            courseName.setText(historyCourseItem.getHci_co_name());
            mMyClassDetailBookIvLayout.addView(view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's lessons; a null item ends the tap with no action.
        HistoryCourseSayDetailEntity item = mAdapter.getItem(position);
        if (item != null) {
            String titleStr;
            // An order of 0 shows the bare name. Otherwise the order is prefixed, so order 3 named
            // Fractions gives 第3讲 Fractions.
            if (item.getHcd_say_orders() == 0) {
                titleStr = item.getHcd_say_name();
            } else {
                titleStr = String.format(Locale.getDefault(), "第%d讲 %s", item.getHcd_say_orders(), item.getHcd_say_name());
            }
            Intent intent = new Intent();
            intent.putExtra(HWConstant.MY_COURSE_ID, item.getHcd_hc_id());
            intent.putExtra(HWConstant.COURSE_ID, item.getHcd_co_id());
            intent.putExtra(HWConstant.SAY_ID, item.getHcd_say_id());
            intent.putExtra(HWConstant.SAY_INFO, item.getHcd_intro());
            // Level 1, not a test, history course and finish-all are the same for every lesson
            // opened here; only the ids, intro, title and school time vary per item.
            intent.putExtra(HWConstant.LEVEL, 1);
            intent.putExtra(HWConstant.IS_TEST, false);
            intent.putExtra(HWConstant.IS_HISTORY_COURSE, true);
            intent.putExtra(HWConstant.IS_FINISH_ALL, true);
            intent.putExtra(HWConstant.TITLE, titleStr);
            intent.putExtra(HWConstant.SCHOOL_TIME, item.getHcd_school_time());
            XHActivityUtil.startActivity(this, DoHomeWorkActivity.class, intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_intro_tv:
                // Reads the first course item, so this tap needs a refresh to have filled
                // mHistoryCourseItems first.
                HistoryCourseItemEntity entity = mHistoryCourseItems.get(0);
                TipUtils.showIntroDialog(this, entity.getHci_co_intro());
                break;
            case R.id.list_lesson_intro_tv:
                // Lesson intro taps arrive through the adapter, which received this activity as
                // its listener in initView; the lesson comes from the clicked view's tag under
                // show_say_intro_id.
                HistoryCourseSayDetailEntity item = (HistoryCourseSayDetailEntity) v.getTag(R.id.show_say_intro_id);
                TipUtils.showIntroDialog(this, item.getHcd_intro());
                break;
        }
    }
}
