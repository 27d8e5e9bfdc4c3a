/*
 * Listening test entry screen acting as the view of ListeningTestPresenter. initView registers
 * with EventBus, sets the header and welcome text from the presenter and asks it for the test
 * course list. refreshView fills a score line and up to four subject entries from CourseTestBean
 * objects the presenter supplies. Each shown entry and the start image carry their bean in a view
 * tag, which onClick passes to presenter.startTestCourse. A Boolean true posted on the default
 * EventBus closes the screen.
 */
package com.xh.student.mycourse.ui.impl;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.TipUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseTestBean;
import com.xh.student.mycourse.presenter.impl.ListeningTestPresenter;
import com.xh.student.mycourse.ui.IListeningTestView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * 听力测试页面
 */
public class ListeningTestActivity extends BaseActivity<IListeningTestView, ListeningTestPresenter> implements IListeningTestView {


    @Bind(R.id.class_test_img_chinese)
    ImageView mClassTestImgChinese;
    @Bind(R.id.class_test_txt_chinese)
    TextView mClassTestTxtChinese;
    @Bind(R.id.class_test_layout_chinese)
    LinearLayout mClassTestLayoutChinese;
    @Bind(R.id.class_test_img_math)
    ImageView mClassTestImgMath;
    @Bind(R.id.class_test_txt_math)
    TextView mClassTestTxtMath;
    @Bind(R.id.class_test_layout_math)
    LinearLayout mClassTestLayoutMath;
    @Bind(R.id.class_test_img_english)
    ImageView mClassTestImgEnglish;
    @Bind(R.id.class_test_txt_english)
    TextView mClassTestTxtEnglish;
    @Bind(R.id.class_test_layout_english)
    LinearLayout mClassTestLayoutEnglish;
    @Bind(R.id.class_test_img_science)
    ImageView mClassTestImgScience;
    @Bind(R.id.class_test_txt_science)
    TextView mClassTestTxtScience;
    @Bind(R.id.class_test_layout_science)
    LinearLayout mClassTestLayoutScience;
    @Bind(R.id.class_test_txt_welcome)
    TextView mClassTestTxtWelcome;
    @Bind(R.id.class_test_score_text)
    TextView mClassTestScoreText;
    @Bind(R.id.class_test_img_start)
    ImageView mClassTestImgStart;
    @Bind(R.id.class_test_txt_info)
    TextView mClassTestTxtInfo;
    @Bind(R.id.temp_course_tv)
    TextView mTempCourseTv;

    //判断是否有课程
    private int mHavaNoCourseCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_listening_test;
    }

    @Override
    public void initView() {
        super.initView();

        // Registration here is paired with the unregister in onDestroy; without it the Boolean
        // subscriber below would never be called.
        EventBus.getDefault().register(this);
        HeaderView headerView = new HeaderView(this).setTitle(R.string.listing_test);
        presenter.getSuperIntent(getIntent(),this);

        if (presenter.isFirstTest()) {
            headerView.hideHome();
        }

        // Fills the user name into the my_center_welcome format string using the device locale.
        mClassTestTxtWelcome.setText(String.format(Locale.getDefault(), getString(R.string.my_center_welcome), presenter.getUserName()));
        presenter.getTestCourseList();

       }

    @Override
    public ListeningTestPresenter initPresenter() {
        return new ListeningTestPresenter();
    }

    @Override
    public void refreshView(boolean isShowDialog) {
        //显示成绩
        showScoreView(presenter.getBookInstruction());
        setDataToItem(mClassTestLayoutChinese, mClassTestImgChinese, mClassTestTxtChinese, presenter.getBookChinese());
        setDataToItem(mClassTestLayoutMath, mClassTestImgMath, mClassTestTxtMath, presenter.getBookMath());
        setDataToItem(mClassTestLayoutEnglish, mClassTestImgEnglish, mClassTestTxtEnglish, presenter.getBookEnglish());
        setDataToItem(mClassTestLayoutScience, mClassTestImgScience, mClassTestTxtScience, presenter.getBookScience());

        // The count only grows across refreshes, so mTempCourseTv stays INVISIBLE (keeping its
        // space) until at least one subject bean has been shown; with only math present the count
        // is 1 and the label appears.
        mTempCourseTv.setVisibility(mHavaNoCourseCount == 0 ? View.INVISIBLE : View.VISIBLE);

        // On a first test the start controls are hidden while the presenter shows its dialog;
        // showStartImage makes them visible again.
        if (presenter.isFirstTest()&&isShowDialog) {
            mClassTestImgStart.setVisibility(View.INVISIBLE);
            mClassTestTxtInfo.setVisibility(View.INVISIBLE);
            presenter.showFirstDialog();
        }
        presenter.judgeCompleteTestCourse();

    }

    @Override
    public void showStartImage() {
        mClassTestImgStart.setVisibility(View.VISIBLE);
        mClassTestTxtInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataToItem(LinearLayout courseItemLayout, ImageView icon, TextView courseName, CourseTestBean bean) {
        if (bean == null) {
            courseItemLayout.setVisibility(View.GONE);
        } else {
            // The tag is what onClick reads to know which course to start.
            courseName.setTag(bean);
            courseItemLayout.setVisibility(View.VISIBLE);
            mHavaNoCourseCount++;
            // With an empty image URL Glide is skipped and the icon keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(bean.getCourseTestEntity().getCt_course_img())) {
                Glide.with(this).load(bean.getCourseTestEntity().getCt_course_img()).asBitmap().centerCrop().into(icon);
            }
            courseName.setText(bean.getCourseTestEntity().getCt_course_name());
        }
    }

    @Override
    public void showScoreView(CourseTestBean bean) {
        // The tag is set even when bean is null, so a later tap on the start image fails the
        // instanceof check in onClick and does nothing.
        mClassTestImgStart.setTag(bean);
        if (bean != null && !TextUtils.isEmpty(bean.getCourseTestEntity().getCt_score())) {
            mClassTestScoreText.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(), "%s 分", bean.getCourseTestEntity().getCt_score()));
             // The span stops one character short of the end, so for "85 分" (length 4) it covers
             // indices 0 to 3 and only 分 stays in the plain style.
             spannableString.setSpan(new TextAppearanceSpan(this, R.style.ClassTestTxtYellow), 0, (spannableString.length()-1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mClassTestScoreText.setText(spannableString);
        } else {
            mClassTestScoreText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showDownLoadFailed() {
        TipUtils.showNoCallBackDialog(this, "下载失败!");
    }

    @OnClick({R.id.class_test_img_start, R.id.class_test_txt_chinese, R.id.class_test_txt_math, R.id.class_test_txt_english, R.id.class_test_txt_science})
    public void onClick(View view) {
        // Taps are ignored whenever Utils.isUpLoadFastDoubleClick returns true; this sits on top
        // of the binder's own debouncing.
        if (!Utils.isUpLoadFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.class_test_img_start:
                case R.id.class_test_txt_chinese:
                case R.id.class_test_txt_math:
                case R.id.class_test_txt_english:
                case R.id.class_test_txt_science:
                    // All five views share this branch; whichever bean was tagged on the tapped
                    // view decides which test starts.
                    if (view.getTag() instanceof CourseTestBean) {
                        presenter.startTestCourse((CourseTestBean) view.getTag());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void getTestDoHomeWorkResult(Boolean result) {
        if (result) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
