/*
 * Lets the user pick intended subjects and rate themselves for each subject, then submit both.
 * initView asks the presenter for the intent courses, then initData builds one check box and one
 * row of three rating radio buttons per subject from the presenter's subject list. It keys each
 * subject's radios by subject name. refreshPurposeCheck and refreshSelfAssess load saved state
 * into those controls. The toolbar action gives the controls back to the presenter to build the
 * submit request, and finishView confirms success and closes the screen a second later.
 */
package com.xh.student.mine.ui.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.SelfAssess;
import com.xh.student.bean.requestbean.EvaluateCourseBean;
import com.xh.student.mine.presenter.impl.IntentionCoursePresenter;
import com.xh.student.mine.ui.IIntentionCourseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class IntentionCourseActivity extends BaseActivity<IIntentionCourseView, IntentionCoursePresenter> implements IIntentionCourseView {
    @Bind(R.id.mycenter_intent_course_list)
    LinearLayout myCenterIntentCourseList;//意向课程
    @Bind(R.id.mycenter_intent_course_list_self_evaluate)
    LinearLayout myCenterIntentCourseListSelfEvaluate;//自我评价

    /**
     * One box per subject, each tagged with its CourseClassifyEntity under tag_first; replaced on
     * every initData.
     */
    private ArrayList<CheckBox> checkBoxes;
    /**
     * Maps a subject name to its three radios in rating order 1, 2, 3; the touch listener and
     * refreshSelfAssess find a subject's group through this map.
     */
    private HashMap<String, ArrayList<RadioButton>> radioButtonsHashMap = new HashMap<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_intention_course;
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this)
                .setTitle(R.string.my_center_intent_course)
                .setAction1(R.string.submit);
        // INVISIBLE keeps the list's space in the layout while hiding it until initData finds at
        // least one subject.
        myCenterIntentCourseList.setVisibility(View.INVISIBLE);
        // initData reads presenter state right after this call. refreshPurposeCheck and
        // refreshSelfAssess are also view callbacks, so saved state can be applied again after the
        // controls exist.
        presenter.getIntentCourse();
        initData();
    }


    private void initData() {

        List<CourseClassifyEntity> discipline = presenter.getDiscipline();
        // Created even when there are no subjects, so later calls to refreshPurposeCheck and
        // onClick get an empty list rather than null.
        checkBoxes = new ArrayList<>();
        if (!Utils.isListEmpty(discipline)) {
            myCenterIntentCourseList.setVisibility(View.VISIBLE);
            myCenterIntentCourseList.removeAllViews();
            for (CourseClassifyEntity courseClassifyEntity : discipline) {
                CheckBox checkBox = new CheckBox(this);
                // Each box has a base width from lesson_detail plus weight 1 to share spare row
                // space, and a dp_10 left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.lesson_detail), LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
                checkBox.setLayoutParams(params);
                checkBox.setText(String.format(Locale.getDefault(), "  %s", courseClassifyEntity.getCc_name()));
                // The size is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
                // second time.
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_22));
                checkBox.setTextColor(getResources().getColor(R.color.text_color_tertiary));
                checkBox.setTag(R.id.tag_first, courseClassifyEntity);
                checkBox.setButtonDrawable(R.drawable.bg_check_multi_selector);
                checkBox.setScaleX(0.9f);
                checkBox.setScaleY(0.9f);
                checkBoxes.add(checkBox);
                myCenterIntentCourseList.addView(checkBox);
            }
            // The boxes must exist before the saved intent courses can be ticked.
            refreshPurposeCheck();
            myCenterIntentCourseListSelfEvaluate.removeAllViews();
            // A fresh map drops groups from an earlier build. The key is the subject name, so two
            // subjects with one name share an entry and the later one replaces the earlier.
            radioButtonsHashMap = new HashMap<>();
            for (CourseClassifyEntity courseClassifyEntity : discipline) {
                View view = View.inflate(this, R.layout.layout_intention_course, null);
                // The top padding of 18 is in raw pixels, not dp.
                view.setPadding(0, 18, 0, 0);
                TextView txt = ButterKnife.findById(view, R.id.layout_intent_course_head_txt);
                txt.setText(courseClassifyEntity.getCc_name());
                myCenterIntentCourseListSelfEvaluate.addView(view);
                RadioButton radioA = ButterKnife.findById(view, R.id.layout_intent_course_radio_excellent);
                radioA.setTag(R.id.tag_first, courseClassifyEntity);
                // tag_second holds the rating each radio stands for: 1, 2 and 3 in the order the
                // radios are put into the group list.
                radioA.setTag(R.id.tag_second, 1);
                radioA.setOnTouchListener(radioTouchListener);
                RadioButton radioB = ButterKnife.findById(view, R.id.layout_intent_course_radio_well);
                radioB.setTag(R.id.tag_first, courseClassifyEntity);
                radioB.setTag(R.id.tag_second, 2);
                radioB.setOnTouchListener(radioTouchListener);
                RadioButton radioC = ButterKnife.findById(view, R.id.layout_intent_course_radio_normal);
                radioC.setTag(R.id.tag_first, courseClassifyEntity);
                radioC.setTag(R.id.tag_second, 3);
                radioC.setOnTouchListener(radioTouchListener);
                ArrayList<RadioButton> radios = new ArrayList<>(3);
                radios.add(radioA);
                radios.add(radioB);
                radios.add(radioC);
                radioButtonsHashMap.put(courseClassifyEntity.getCc_name(), radios);
            }
            // The saved self-assessment is applied only after every group is in the map.
            refreshSelfAssess();
        }
    }

    @Override
    public IntentionCoursePresenter initPresenter() {
        return new IntentionCoursePresenter();
    }

    @OnClick(R.id.toolbar_action_1)
    public void onClick() {
        // Both values are built by the presenter from the current box and radio states, so the
        // submission matches what is on screen.
        String intentionCourse = presenter.getIntentionCourse(checkBoxes);
        List<EvaluateCourseBean> evaluateCourseList = presenter.getEvaluateCourseList(radioButtonsHashMap);
        presenter.submitIntentCourse(intentionCourse, evaluateCourseList);
    }

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener radioTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v instanceof RadioButton) {
                RadioButton radio = (RadioButton) v;
                CourseClassifyEntity subject = (CourseClassifyEntity) radio.getTag(R.id.tag_first);
                ArrayList<RadioButton> radioButtons = radioButtonsHashMap.get(subject.getCc_name());
                for (RadioButton item : radioButtons) {
                    item.setChecked(false);
                }
                radio.setChecked(true);
            }
            return false;
        }
    };


    @Override
    public void finishView() {
        ToastUtils.showSuccessToast(getResources().getString(R.string.my_center_send_ok));
        // The Handler posts to the thread that creates it, here the UI thread, and finish runs
        // 1000 ms after the toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * 刷新checkbox勾选状态
     */
    @Override
    public void refreshPurposeCheck() {
        String purposeCourse = presenter.getPurposeCourse();
        // Each box is checked when the stored keys hold its own subject's key, so any number of
        // subjects, in any order, reads back.
        for (CheckBox checkBox : checkBoxes) {
            CourseClassifyEntity subject = (CourseClassifyEntity) checkBox.getTag(R.id.tag_first);
            // The match is a substring test on the key's text; with "1,3" stored, the boxes with
            // keys 1 and 3 are checked and key 2 is not.
            checkBox.setChecked(purposeCourse.contains(String.valueOf(subject.getCc_key())));
        }
    }

    @Override
    public void refreshSelfAssess() {
        ArrayList<SelfAssess> items = presenter.getSelfAssess();
        // Each saved item names a subject by course type, which the presenter turns into the
        // subject name used as the map key; a type with no group is skipped.
        for (int i = 0; i < items.size(); i++) {
            SelfAssess item = items.get(i);
            if (item != null) {
                ArrayList<RadioButton> radioButtons = radioButtonsHashMap.get(presenter.getCourseTypeStr(item.getCourseType()));
                if (radioButtons != null) {
                    // Ratings 1 to 3 leave exactly one radio checked, so rating 2 checks the
                    // middle one and unchecks the others; any other value leaves all three
                    // unchecked.
                    if (item.getSelfAss() == 1) {
                        radioButtons.get(0).setChecked(true);
                    } else {
                        radioButtons.get(0).setChecked(false);
                    }
                    if (item.getSelfAss() == 2) {
                        radioButtons.get(1).setChecked(true);
                    } else {
                        radioButtons.get(1).setChecked(false);
                    }
                    if (item.getSelfAss() == 3) {
                        radioButtons.get(2).setChecked(true);
                    } else {
                        radioButtons.get(2).setChecked(false);
                    }
                }
            }
        }
    }
}
