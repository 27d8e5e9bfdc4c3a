/*
 * Screen for a single course that shows its header info, prices, lesson count, cover and lesson
 * list, and applies for either the whole course or selected lessons. initView gets the course from
 * the launching intent through the presenter, sets up the adapter and header, then requests the
 * lesson list, which arrives through loadData. The confirm button sends the adapter's selection
 * for the current singUpType to presenter.clickApplySubmit. singUpType, isShowSingle and the
 * adapter's check mode together hold the whole/single state that toolbar action 1 toggles. When
 * presenter.isShowSingle() is true, the screen starts in single-lesson mode with the toggle hidden
 * and different tap rules.
 */
package com.xh.student.courseresource.ui.impl;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseSayBean;
import com.xh.student.bean.parsebean.CourseSayItemEntity;
import com.xh.student.bean.parsebean.CourseSayParser;
import com.xh.student.courseresource.adapter.CourseApplyAdapter;
import com.xh.student.courseresource.presenter.impl.CourseApplyPresenter;
import com.xh.student.courseresource.ui.ICourseApplyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseApplyActivity extends BaseActivity<ICourseApplyView, CourseApplyPresenter>
        implements ICourseApplyView, AdapterView.OnItemClickListener {

    @Bind(R.id.info_course_iv)
    ImageView infoCourseIv;
    @Bind(R.id.info_grade_tv)
    TextView infoGradeTv;
    @Bind(R.id.info_course_tv)
    TextView infoCourseTv;
    @Bind(R.id.info_intro_tv)
    TextView infoIntroTv;
    @Bind(R.id.info_tv)
    TextView infoTv;
    @Bind(R.id.info_use_number_tv)
    TextView infoUseNumberTv;
    @Bind(R.id.info_course_lv)
    ListView infoCourseLv;
    @Bind(R.id.confirm_layout)
    LinearLayout confirmLayout;
    @Bind(R.id.info_enroll_tv)
    TextView infoEnrollTv;
    @Bind(R.id.toolbar_back)
    ImageButton toolbarBack;
    @Bind(R.id.layout_course_desc)
    LinearLayout layoutCourseDesc;
    @Bind(R.id.price_tv)
    TextView mPriceTv;
    @Bind(R.id.market_price_tv)
    TextView mMarketPriceTv;
    //当前的数据集合
    private List<CourseSayBean> dataList;
    //列表适配器
    private CourseApplyAdapter courseApplyAdapter;
    //标题栏
    private HeaderView headerView;
    //报名类型，默认对本课时全部报名（0），选单次课报名（1）
    private byte singUpType = 0;
    //是否显示单次课
    private boolean isShowSingle;
    //当前课程
    private CourseItemEntity courseItemEntity;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_apply;
    }

    @Override
    public void initView() {
        super.initView();

        // Must run first, because the header title, labels, prices and initData below all read
        // courseItemEntity.
        courseItemEntity = presenter.getIntentFromSuper(getIntent());
        headerView = new HeaderView(this);
        // Action 1 starts with the select-single label, matching the default singUpType of 0.
        headerView.setAction1(getString(R.string.course_info_select_single), true);
        // The list starts empty and is filled only when loadData receives lessons from the
        // presenter.
        dataList = new ArrayList<>();
        courseApplyAdapter = new CourseApplyAdapter(this, dataList);
        infoCourseLv.setAdapter(courseApplyAdapter);
        //listview单击事件
        infoCourseLv.setOnItemClickListener(this);
        //课程选择
        courseApplyAdapter.setOnCheckClickListener(onCheckClickListener);
        // The confirm button is looked up by id rather than bound; the current singUpType is
        // passed so the adapter can build the list for a whole-course or single-lesson
        // application.
        findViewById(R.id.info_apply_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clickApplySubmit(courseApplyAdapter.getCourseApplyList(singUpType));
            }
        });
        //初始化数据
        initData();

        //顶部课程名称
        headerView.setTitle(courseItemEntity.getCl_name());
        //课程类型和科目
        if (!TextUtils.isEmpty(courseItemEntity.getCl_grade_name())
                && !"null".equalsIgnoreCase(courseItemEntity.getCl_grade_name())) {
            // The grade part is dropped when it is empty or the literal text "null",
            // case-insensitive. Example: subject "Math", grade "Grade 3" shows "Math-Grade 3";
            // grade "NULL" shows just "Math".
            infoGradeTv.setText(String.format(Locale.getDefault(), "%s-%s"
                    , courseItemEntity.getCl_discipline(), courseItemEntity.getCl_grade_name()));
        } else {
            infoGradeTv.setText(String.format(Locale.getDefault(), "%s", courseItemEntity.getCl_discipline()));
        }
        // Both prices go through NumberUtil.toYuan and are formatted into the price and
        // market_price string resources.
        mPriceTv.setText(getString(R.string.price, NumberUtil.toYuan(courseItemEntity.getPrice())));
        TextPaint paint = mPriceTv.getPaint();
        paint.setAntiAlias(true);
        // setFlags replaces the paint's flags entirely, leaving only strike-through and anti-alias
        // on mPriceTv's text.
        paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
        mMarketPriceTv.setText(getString(R.string.market_price, NumberUtil.toYuan(courseItemEntity.getMarket_price())));
        //课程共多少节
        infoCourseTv.setText(getString(R.string.course_total, courseItemEntity.getCl_speak_num()));
        //使用人数
        infoUseNumberTv.setText(String.valueOf(courseItemEntity.getCl_learn_num()));
        //加载课程封面
        String url = courseItemEntity.getCl_cover_img();
        // The cover is loaded only for a non-empty URL, otherwise the layout's default image
        // stays. Glide is given the application context, so the load is not tied to this
        // activity's lifecycle.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(XHApplication.getXHApplication())
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(infoCourseIv);
        }
        //我的课程进入
        if (presenter.isShowSingle()) {
            //默认右上角选择单次课
            selectSinglenode();
            // In this mode the confirm bar is shown up front, and loadData leaves it visible,
            // because its hide check requires presenter.isShowSingle() to be false.
            changeCourseType(true);
            //标记从我的课程进入
            courseApplyAdapter.setFromMyCourse(presenter.isShowSingle());
            courseApplyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the contact-teacher text and requests the lesson list; the lessons arrive later in
     * loadData.
     */
    private void initData() {
        //联系老师电话
        infoEnrollTv.setText(getString(R.string.can_not_apply).concat(presenter.getTeacherPhoneNum()));

        // Without a course no request is made and the list stays empty.
        if (courseItemEntity != null) {
            //获取该课程课次列表
            presenter.getNetCourseSayCount(String.valueOf(courseItemEntity.getId()));
        }
    }


    @Override
    public CourseApplyPresenter initPresenter() {
        return new CourseApplyPresenter();
    }

    @Override
    public void loadData(List<CourseSayBean> dataList) {
        // Incoming lessons are appended to dataList, which the adapter then receives and redraws.
        this.dataList.addAll(dataList);
        courseApplyAdapter.addAll(this.dataList);
        courseApplyAdapter.notifyDataSetChanged();

        // The confirm bar is hidden when presenter.checkAllSayApply() is true, but only outside
        // the my-course mode, where initView has already shown it.
        if ((presenter.checkAllSayApply() && !presenter.isShowSingle())) {
            changeCourseType(false);
        }
    }

    @Override
    public void setCourseInfo(String courseInfo) {
        // Empty text keeps whatever intro the view already shows.
        if (!TextUtils.isEmpty(courseInfo)) {
            infoIntroTv.setText(courseInfo);
        }
    }

    @Override
    public void finishView() {
        this.finish();
    }

    @Override
    public void showApplyFailed(String info) {
        ToastUtils.showInfoToast("请至少选择一节课程！");
    }

    /**
     * @param view 点击事件
     */
    @OnClick({R.id.layout_course_desc, R.id.toolbar_back, R.id.toolbar_action_1})
    public void onClick(View view) {
        // The description row opens a dialog only once the presenter holds a parser. Back closes
        // the screen, and action 1 toggles between whole-course and single-lesson modes.
        switch (view.getId()) {
            case R.id.layout_course_desc: {
                // 课程介绍
                CourseSayParser courseSayParser = presenter.getCourseSayParser();
                if (courseSayParser != null) {
                    TipUtils.showIntroDialog(this, courseSayParser.getCourse_info());
                }
            }
            break;
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.toolbar_action_1:
                // From 0 the label changes to select_null and single mode starts. From 1
                // everything is reset: label, title, hidden checkboxes and cleared selections.
                if (singUpType == 0) {
                    headerView.setAction1(getString(R.string.course_info_select_null), true);
                    singUpType = 1;
                    selectSinglenode();
                } else {
                    singUpType = 0;
                    isShowSingle = false;
                    headerView.setAction1(getString(R.string.course_info_select_single), true);
                    showOrHideSelectLesson();
                    courseApplyAdapter.setShowCheck(false);
                    courseApplyAdapter.removeSelected();
                }
                break;
        }
    }

    /**
     * 选择单次课的状态
     */
    private void selectSinglenode() {
        // singUpType is set here as well, so entering from initView also submits in single-lesson
        // mode.
        singUpType = 1;
        isShowSingle = true;
        showOrHideSelectLesson();
        courseApplyAdapter.setShowCheck(isShowSingle);
        courseApplyAdapter.notifyDataSetChanged();
    }

    // 对所有或者单节课状态进行相应的切换
    private void showOrHideSelectLesson() {
        // In my-course mode action 1 is hidden, so the user cannot switch back to whole-course
        // mode.
        if (isShowSingle) {
            headerView.setTitle(getString(R.string.select_single_lesson));
            if (presenter.isShowSingle()) {
                headerView.gone(R.id.toolbar_action_1);
            }
        } else {
            headerView.setTitle(courseItemEntity.getCl_name());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Three cases follow. In my-course mode, an already-applied lesson (cs_already_apply 1)
        // whose bean reports isChange() false cannot be toggled, and any other lesson toggles. In
        // ordinary check mode, only unapplied lessons (0) toggle. With no checkboxes shown, a tap
        // opens the lesson's info dialog.
        CourseSayBean bean = courseApplyAdapter.getItem(position);
        if (presenter.isShowSingle()) {
            CourseSayItemEntity sayItem = bean.getCourseSayItemEntity();
            if (!bean.isChange() && sayItem.getCs_already_apply() == 1) {
                ToastUtils.showInfoToast("该讲次不属于本课程，不能取消报名");
            } else {
                bean.setSelect(!bean.isSelect());
                courseApplyAdapter.notifyDataSetChanged();
            }
        } else if (courseApplyAdapter.isShowCheck()) {
            if (bean.getCourseSayItemEntity().getCs_already_apply() == 0) {
                bean.setSelect(!bean.isSelect());
                courseApplyAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showInfoToast("该课程已报名，不能重复报名");
            }
        } else {
            // Only this branch checks the lesson entity for null; the two branches above read it
            // directly.
            if (bean.getCourseSayItemEntity() != null) {
                TipUtils.showIntroDialog(this, bean.getCourseSayItemEntity().getCs_info());
            }
        }
    }

    /**
     * Applies the same toggle rules as onItemClick to the adapter's checkbox clicks, without the
     * info-dialog case. The clicked view must carry its CourseSayBean as its tag.
     */
    private View.OnClickListener onCheckClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CourseSayBean bean = (CourseSayBean) v.getTag();
            if (presenter.isShowSingle()) {
                CourseSayItemEntity sayItem = bean.getCourseSayItemEntity();
                if (!bean.isChange() && sayItem.getCs_already_apply() == 1) {
                    ToastUtils.showInfoToast("该讲次不属于本课程，不能取消报名");
                } else {
                    bean.setSelect(!bean.isSelect());
                    courseApplyAdapter.notifyDataSetChanged();
                }
            } else {
                if (bean.getCourseSayItemEntity().getCs_already_apply() == 0) {
                    bean.setSelect(!bean.isSelect());
                    courseApplyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showInfoToast("该课程已报名，不能重复报名");
                }
            }
        }
    };

    /**
     * 改变课程类型，显示或隐藏报名确认栏
     *
     * @param isShow true显示
     */
    private void changeCourseType(boolean isShow) {
        // GONE, rather than INVISIBLE, also frees the space the confirm bar would take.
        if (isShow) {//显示报名
            confirmLayout.setVisibility(View.VISIBLE);
        } else {
            confirmLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the @Bind fields and wires the three click
        // handlers to onClick.
        ButterKnife.bind(this);
    }

}
