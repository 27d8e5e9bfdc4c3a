/*
 * Runs one homework-answering screen: the presenter loads a topic and calls showTopic, which
 * builds a QTQuestionView for the stem and, when there is one, a second view for a child question,
 * each inside a handwriting scroll view. The bottom buttons switch between pen and eraser, change
 * the stroke type and add or remove answer area on these views. The previous and next buttons save
 * the current answers through the presenter before asking it for another topic. The presenter's
 * current state chooses between saving answers (state 1) and saving proofreading (state 2), and
 * decides how submit, back and the header callback behave. Dialog callbacks lead to jumping to an
 * unfinished topic, confirming hand-in, or postEvent, which reports completion through EventBus
 * and leaves the screen.
 */
package com.xh.student.mycourse.ui.impl;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.CallBack;
import com.xh.common.util.StringUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.common.widget.ScrollImageButton;
import com.xh.common.widget.menu.ActionItem;
import com.xh.common.widget.menu.TitlePopup;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.student.R;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkSubmitEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkSubmitEvent;
import com.xh.student.mycourse.presenter.impl.DoHwContentPresenter;
import com.xh.student.mycourse.ui.IDoHwContentView;
import com.xh.xhcore.common.util.XHDensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.ZuotiHandScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoHwContentActivity extends BaseActivity<IDoHwContentView, DoHwContentPresenter> implements IDoHwContentView, TitlePopup.OnItemOnClickListener {

    /**
     * These fields are filled by the ViewBinder during binding and set back to null on unbind, so
     * code that runs later, such as posted runnables, must check them for null first.
     */
    @Bind(R.id.scroll_view_children_topic) ZuotiHandScrollView mZuotiHandChildrenScrollView;
    @Bind(R.id.scroll_view_topic) ZuotiHandScrollView mZuotiHandTopicScrollView;
    @Bind(R.id.layout_topic) LinearLayout layoutTopic;
    @Bind(R.id.layout_topic_children) LinearLayout layoutTopicChildren;
    @Bind(R.id.hw_number) TextView hwNumber;
    @Bind(R.id.hw_ask_btn) ImageButton hwAskBtn;
    @Bind(R.id.hw_write_btn) ImageButton hwWriteBtn;
    @Bind(R.id.hw_rubber_btn) ImageButton hwRubberBtn;
    @Bind(R.id.hw_plus_btn) ImageButton hwPlusBtn;
    @Bind(R.id.hw_minus_btn) ImageButton hwMinusBtn;
    @Bind(R.id.hw_line_btn) ImageButton hwLineBtn;
    @Bind(R.id.hw_last_btn) ImageButton hwLastBtn;
    @Bind(R.id.hw_next_btn) ImageButton hwNextBtn;
    @Bind(R.id.reading_move_btn) ScrollImageButton mScrollImageButton;
    @Bind(R.id.text_view_driver) TextView mTextViewDriver;
    @Bind(R.id.reading_head_frame) FrameLayout mReadingHeadFrame;

    private static final String TAG = "DoHwContentActivity";
    /**
     * Kept so hideCalculateDialog can dismiss the spinner that showCalculateDialog opened. It
     * stays null until the spinner is first shown.
     */
    private Dialog calculateDialog;

    private boolean isSaveDoTopicOrProofread = false;   //是否已经保存做题和校对任务
    /**
     * Set by the pen and eraser buttons and cleared whenever the topic changes. While it is true,
     * the stroke-type popup is not opened.
     */
    private boolean isEraser = false;                   //是否选中橡皮擦
    private TitlePopup titlePopup;
    /**
     * The same instance is kept when the presenter reports the same reading topic, so it is not
     * rebuilt when only the child question changes.
     */
    private QTQuestionView qtQuestionView;              //主干题view
    /**
     * Null whenever the current topic has no child question. The tool handlers use this to decide
     * which view receives area changes and paint settings.
     */
    private QTQuestionView childQuestionView;           //子题view
    private HeaderView headerView;

    @Override public int getLayoutResId() {
        return R.layout.activity_do_hw_content;
    }

    /**
     * 初始化标题栏、取参数
     */
    @Override public void initView() {
        // getIntentParam reads the launch intent into the presenter. The first topic is requested
        // only when it returns true.
        boolean isFirstCreate = presenter.getIntentParam(getIntent());
        headerView = new HeaderView(this);
        // The title and the action label both depend on getIsOutHomeWork. The header's back button
        // runs callBackAfterSubmit before going back.
        headerView
            .setTitle(presenter.getIsOutHomeWork() ? getString(R.string.do_hw_exercise) : getString(R.string.do_hw_course_homework))
            .setBeforBackBtnCallback(callBackAfterSubmit);
        headerView.setAction1(presenter.getIsOutHomeWork() ? R.string.do_submit : R.string.do_hand_in_page, true);
        initTitlePopup();
        if (isFirstCreate) {
            presenter.getTopic();
        }
    }

    @Override public DoHwContentPresenter initPresenter() {
        return new DoHwContentPresenter();
    }

    /**
     * In state 6 this finishes through postEvent. In any other state it stores the current answers
     * or proofreading. Rapid repeat taps are dropped by isFastDoubleClick.
     */
    private CallBack callBackAfterSubmit = new CallBack() {
        @Override public void back(int which, Object obj) {
            if (!Utils.isFastDoubleClick()) {
                if (presenter.getCurrentState() == 6){
                    postEvent();
                    return;
                } else {
                    saveDoTopicOrProofread();
                }
            }
        }
    };

    /**
     * Gives the stem frame half the screen height, passed through px2dp, when a child question
     * shares the screen; otherwise it fills the parent. For example, a screen 1920 pixels high
     * passes 960 to px2dp.
     */
    private void resetStemHeight(boolean isWithChildTopic){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mReadingHeadFrame.getLayoutParams();
        layoutParams.height = isWithChildTopic ? (int) XHDensityUtil.px2dp(XHScreenUtil.getScreenHeight()/2) : LinearLayout.LayoutParams.MATCH_PARENT;
        mReadingHeadFrame.setLayoutParams(layoutParams);
    }

    /**
     * The presenter calls this for each topic shown. It updates the number first, then the stem,
     * then the child area, then the answer-area buttons, and last the proofreading overrides.
     */
    @Override public void showTopic(QTQuestion qtQuestion, QTQuestion childrenQt) {
        hwNumber.setText(presenter.getTopicNo());
        //增加主干小题(如果是同样的阅读题就不加载了)
        if (!presenter.isSameReadTopic()) {
            layoutTopic.removeAllViews();
            Log.d(TAG, "showTopic: QtQuestionView");
            qtQuestionView = new QTQuestionView(this);
            qtQuestionView.setQuestion(qtQuestion);
            layoutTopic.addView(qtQuestionView);
            // Scrolls to the top once the new view has been laid out. The null check covers the
            // runnable running after unbind.
            mZuotiHandTopicScrollView.post(new Runnable() {
                @Override public void run() {
                    if (mZuotiHandTopicScrollView != null){
                        mZuotiHandTopicScrollView.fullScroll(View.FOCUS_UP);
                    }
                }
            });
        } else {
            // A reused stem view is put back to the pen with curve strokes, matching the reset of
            // isEraser done on topic change.
            if (qtQuestionView!=null) {
                qtQuestionView.setPaintOrEraser(0);
                qtQuestionView.setDrawType(DrawType.CURVE);
            }
        }

        //增加子题
        if (childrenQt != null){

            //显示子题
            mZuotiHandChildrenScrollView.setVisibility(View.VISIBLE);
            layoutTopicChildren.setVisibility(View.VISIBLE);
            mScrollImageButton.setVisibility(View.VISIBLE);
            mTextViewDriver.setVisibility(View.VISIBLE);

            // Shrinks the stem to half the screen so the child question area below it has room.
            resetStemHeight(true);

            layoutTopicChildren.removeAllViews();
            childQuestionView = new QTQuestionView(this);
            childQuestionView.setQuestion(childrenQt);
            layoutTopicChildren.addView(childQuestionView);
            mZuotiHandChildrenScrollView.post(new Runnable() {
                @Override
                public void run() {
                    if (mZuotiHandChildrenScrollView != null){
                        mZuotiHandChildrenScrollView.fullScroll(View.FOCUS_UP);
                    }
                }
            });

        }else {

            // Cleared so the tool handlers fall back to acting on the stem view alone.
            childQuestionView = null;

            resetStemHeight(false);

            //隐藏子题
            mZuotiHandChildrenScrollView.setVisibility(View.GONE);
            layoutTopicChildren.setVisibility(View.GONE);
            mScrollImageButton.setVisibility(View.GONE);
            mTextViewDriver.setVisibility(View.GONE);

        }

        //特定输入类型和题型下不显示增减做题区按钮
        if (presenter.getInputType() == 1 || presenter.getQuestionTypes() == 1 || presenter.getQuestionTypes() == 2) {
            hwPlusBtn.setVisibility(View.GONE);
            hwMinusBtn.setVisibility(View.GONE);
        } else{
            hwPlusBtn.setVisibility(View.VISIBLE);
            hwMinusBtn.setVisibility(View.VISIBLE);
        }

        //校对状态下隐藏所有笔按钮
        if (presenter.getCurrentState() == 2) {
            // INVISIBLE rather than GONE keeps the buttons' space in the row. The header action
            // label also changes to the proofread-submit text.
            hwWriteBtn.setVisibility(View.INVISIBLE);
            hwRubberBtn.setVisibility(View.INVISIBLE);
            hwPlusBtn.setVisibility(View.INVISIBLE);
            hwMinusBtn.setVisibility(View.INVISIBLE);
            hwLineBtn.setVisibility(View.INVISIBLE);
            headerView.setAction1(R.string.submit_to_proofread, true);
        }
    }

    /**
     * 禁止铅笔或者橡皮擦
     */
    @Override public void disableWriteOrRubber(boolean isDisable) {
        // The two selected states are always opposite: true selects the pen button, false selects
        // the eraser.
        hwWriteBtn.setSelected(isDisable);
        hwRubberBtn.setSelected(!isDisable);
    }

    /**
     * 能否前一题
     */
    @Override public void disableLastTopic(boolean isDisable) {
        // The flag is passed directly to setEnabled, so true leaves the button enabled.
        hwLastBtn.setEnabled(isDisable);
    }

    /**
     * 能否后一题
     */
    @Override public void disableNextTopic(boolean isDisable) {
        hwNextBtn.setEnabled(isDisable);
    }

    /**
     * 校对时，弹框提示有未校对小题
     */
    @Override public void showProofreadDialog(String msg, final List<Integer> unProofreadList) {
        // Only a callback value of 1 acts. It jumps to the first index in unProofreadList unless
        // that index is already the current problem, so the list's order decides which topic
        // opens.
        TipUtils.showCallBackDialog(DoHwContentActivity.this, msg, new TipUtils.CallBack() {
            @Override public void back(int which, Object obj) {
                if (!Utils.isFastDoubleClick()) {
                    if (which == 1) {
                        final int firstUnProofreadIndex = unProofreadList.get(0);
                        if (presenter.getCurProblemIndex() != firstUnProofreadIndex) {
                            presenter.getFirstUnFinishOrUnProofreadTopic(firstUnProofreadIndex);
                        }
                    }
                }

            }
        });
    }

    /**
     * 弹出未做完的题目对话框
     */
    @Override public void showUnFinishedDialog(String msg, final List<Integer> unFinishList) {
        // A callback value of 1 goes on to confirmToHandIn. Any other value jumps to the first
        // index of unFinishList, unless that index is already the current problem.
        TipUtils.showCustomBtnNameDialog(this, msg, "", "继续做", "确定", new TipUtils.CallBack() {
            @Override public void back(int which, Object obj) {
                if (which == 1) {
                    confirmToHandIn();
                } else {
                    final int firstUnFinishIndex = unFinishList.get(0);
                    if (presenter.getCurProblemIndex() != firstUnFinishIndex) {
                        presenter.getFirstUnFinishOrUnProofreadTopic(firstUnFinishIndex);
                    }
                }
            }
        });
    }

    /**
     * 提示不能提交
     */
    @Override public void showCannotSubmitDialog() {
        TipUtils.showNoCallBackDialog(this, getString(R.string.str_cannot_submit));
    }

    /**
     * 确认提交试卷
     */
    @Override public void confirmToHandIn() {
        // Out-of-class work confirms into presenter.proofread and in-class work into
        // presenter.confirmDoFinish. In both dialogs only a callback value of 1 proceeds.
        if (presenter.getIsOutHomeWork()) {
            final String length = getString(R.string.submit_dialog_content_hint);
            // The hint text is passed together with a colour, a text size and the index range from
            // 0 to its full length.
            TipUtils.showCustomBtnNameDialog(this,
                getString(R.string.confirm_to_submit),
                getString(R.string.whether_to_commit),
                null,
                length,
                R.color.text_color_tertiary,
                (int) getResources().getDimension(R.dimen.sp_16), 0,
                length.length(),
                new TipUtils.CallBack() {
                    @Override public void back(int which, Object obj) {
                        if (which == 1) {
                            presenter.proofread();
                        }
                    }
                });
        } else {
            TipUtils.showCustomBtnNameDialog(this, getString(R.string.confirm_to_submit), "", getString(R.string.whether_to_commit), null,
                new TipUtils.CallBack() {
                    @Override public void back(int which, Object obj) {
                        if (which == 1) {
                            presenter.confirmDoFinish();
                        }
                    }
                });
        }
    }

    /**
     * 提交成功或者校对成功后，展示做题成绩
     */
    @Override public void showScores(int wrongCount) {
        String title, msg;
        // With any wrong answer the message is the fixed zero-score text. With none, it is
        // formatted from presenter.allCorrectScore().
        if (wrongCount > 0) {
            title = StringUtil.format(getString(R.string.message_tips_error), wrongCount);
            msg = "获0分";
        } else {
            title = getString(R.string.message_tips_right);
            msg = String.format(getString(R.string.do_homework_score), presenter.allCorrectScore());
        }

        // This end index is passed with start index 1, alongside the colour and size. For a
        // three-character message it is 2.
        int index1 = msg.length() - 1;
        TipUtils.showCustomBtnNameDialog(this, title, getString(R.string.see_the_title), getString(R.string.return_to_class), msg, R.color.color_f68f1e,
            (int) getResources().getDimension(R.dimen.sp_38), 1, index1, new TipUtils.CallBack() {
                @Override public void back(int which, Object obj) {
                    // A callback value of 1 leaves through postEvent. Otherwise the user stays to
                    // review the questions, so the submit action and pen tools are hidden before
                    // presenter.returnSeeTopic runs.
                    if (which == 1) {
                        postEvent();
                        return;
                    }

                    /**
                     * 点击查看试题后，将提交试卷按钮和笔工具按钮隐藏。
                     */
                    headerView.gone(R.id.toolbar_action_1);
                    hwWriteBtn.setVisibility(View.INVISIBLE);
                    hwRubberBtn.setVisibility(View.INVISIBLE);
                    hwPlusBtn.setVisibility(View.GONE);
                    hwMinusBtn.setVisibility(View.GONE);
                    hwLineBtn.setVisibility(View.GONE);
                    presenter.returnSeeTopic();
                }
            });
    }

    /**
     * 提交校对成功
     */
    @Override public void submitProofread() {
        // The toast is shown before postEvent, which may finish the activity or move to the score
        // screen.
        ToastUtils.showSuccessToast(getString(R.string.submit_success));
        postEvent();
    }

    /**
     * 设置画笔类型
     */
    @Override public void setLineType() {
        // Resets the line button icon and the stem view to curve strokes. A child view, if there
        // is one, is not changed here.
        hwLineBtn.setBackgroundResource(R.mipmap.ic_profile_big);
        qtQuestionView.setDrawType(DrawType.CURVE);
    }

    /**
     * 显示动态加载的对话框
     */
    @Override public void showCalculateDialog() {
        calculateDialog = TipUtils.showSpinnerPd(DoHwContentActivity.this, "正在做本地结算...");
    }

    /**
     * 隐藏动态加载对话框
     */
    @Override public void hideCalculateDialog() {
        // Does nothing when the spinner was never created or is already closed.
        if (calculateDialog != null && calculateDialog.isShowing()) {
            calculateDialog.dismiss();
        }
    }

    @OnClick({
        R.id.toolbar_action_1, R.id.hw_write_btn, R.id.hw_rubber_btn, R.id.hw_last_btn, R.id.hw_next_btn, R.id.hw_line_btn, R.id.hw_plus_btn,
        R.id.hw_minus_btn, R.id.hw_ask_btn
    })
    public void onClick(View view) {
        // Drops rapid repeated taps. The binder's debouncing listener also sits in front of this
        // method.
        if (!Utils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.hw_ask_btn:                   //提问
                    presenter.onJumpAskClick();
                    break;
                //选择笔
                case R.id.hw_write_btn:                 //选择铅笔
                    // The pen and eraser buttons need the stem view. Without it the tap does
                    // nothing and isEraser keeps its value.
                    if (qtQuestionView != null) {
                        disableWriteOrRubber(true);
                        qtQuestionView.setPaintOrEraser(0);
                        if (childQuestionView != null) {
                            childQuestionView.setPaintOrEraser(0);
                        }
                        isEraser = false;
                    }
                    break;
                case R.id.hw_rubber_btn:                //选择橡皮擦
                    if (qtQuestionView != null) {
                        disableWriteOrRubber(false);
                        Log.d(TAG, "showTopic: setPaintOrEraser");
                        qtQuestionView.setPaintOrEraser(1);
                        if (childQuestionView != null) {
                            childQuestionView.setPaintOrEraser(1);
                        }
                        isEraser = true;
                    }
                    break;
                case R.id.hw_plus_btn:                  //增加做题区
                    // Area changes go to the child question when there is one, otherwise to the
                    // stem.
                    if (childQuestionView!=null){
                        childQuestionView.addDoTopicArea();
                    }else {
                        qtQuestionView.addDoTopicArea();
                    }
                    break;
                case R.id.hw_minus_btn:                 //减少做题区
                    if (childQuestionView!=null){
                        childQuestionView.reduceDoTopicArea();
                    }else {
                        qtQuestionView.reduceDoTopicArea();
                    }
                    break;
                case R.id.hw_line_btn:                  //画线（选择画笔类型）
                    // The stroke-type popup opens only while the pen, not the eraser, is active.
                    if (!isEraser) {
                        titlePopup.show(hwLineBtn);
                    }
                    break;
                //换题
                case R.id.hw_last_btn:                  //前一题
                    isEraser = false;
                    // The current views' answers are stored before the presenter moves to another
                    // topic. The new topic's views are built later, in showTopic.
                    saveDoTopicOrProofread();
                    presenter.getLastTopic();
                    break;
                case R.id.hw_next_btn:                  //后一题
                    isEraser = false;
                    saveDoTopicOrProofread();
                    presenter.getNextTopic();
                    break;

                //提交试题
                case R.id.toolbar_action_1:
                    // This flag is set before either branch runs, on every submit tap.
                    isSaveDoTopicOrProofread = true;
                    // State 1 saves the answers from both views and asks the presenter to check
                    // completion. Every other state saves proofreading through
                    // saveDoTopicOrProofread and submits it.
                    if (presenter.getCurrentState() == 1) {
                        if (qtQuestionView != null) {
                            presenter.saveStuAnswer(qtQuestionView.getQuestion());
                        }
                        if (childQuestionView != null) {
                            presenter.saveStuAnswer(childQuestionView.getQuestion());
                        }
                        presenter.checkDoFinish();
                    } else {
                        saveDoTopicOrProofread();
                        presenter.submitProofread();
                    }
                    break;
            }
        }
    }

    @Override public void onBackPressed() {
        // State 6 reports completion through postEvent instead of saving. super.onBackPressed runs
        // after either path.
        if (presenter.getCurrentState() == 6){
            postEvent();
        } else {
            saveDoTopicOrProofread();
        }
        super.onBackPressed();
    }

    /**
     * State 1 stores answers. Proofreading is stored only for out-of-class work in state 2, and
     * any other combination stores nothing. When both views exist, the stem is saved before the
     * child.
     */
    private void saveDoTopicOrProofread() {
        if (presenter.getCurrentState() == 1){
            if (qtQuestionView != null ) {
                presenter.saveStuAnswer(qtQuestionView.getQuestion());
            }
            if (childQuestionView != null){
                presenter.saveStuAnswer(childQuestionView.getQuestion());
            }
        } else {
            if (presenter.getIsOutHomeWork()) {
                if (presenter.getCurrentState() == 2){
                    if (qtQuestionView != null) {
                        presenter.saveProofread(qtQuestionView.getQuestion());
                    }
                    if (childQuestionView != null){
                        presenter.saveProofread(childQuestionView.getQuestion());
                    }
                }
            }
        }
    }

    //提交或校对成功
    private void postEvent() {
        // Result code 200 is set before either branch. Out-of-class work posts its event and hands
        // off to the score screen through the presenter without finishing here. In-class work
        // posts its event and then finishes.
        setResult(200);
        if (presenter.getIsOutHomeWork()){
            EventBus.getDefault().post(new DoHomeWorkOutWorkSubmitEvent());
            presenter.jumpToScoreActivity();
        } else {
            EventBus.getDefault().post(new DoHomeWorkInWorkSubmitEvent());
            finish();
        }
    }

    /**
     * 初始化画笔类型
     */
    private void initTitlePopup() {
        // The button starts with the curve icon, which matches position 0 in the popup.
        hwLineBtn.setBackgroundResource(R.mipmap.ic_profile_big);
        titlePopup = new TitlePopup(this, -2, -2);
        titlePopup.setItemOnClickListener(this);
        // The order of these four items fixes the positions handled in onItemClick: 0 is curve, 1
        // is dashed, 2 is straight line, 3 is arrow.
        titlePopup.addAction(new ActionItem(this, "", R.mipmap.ic_profile));
        titlePopup.addAction(new ActionItem(this, "", R.mipmap.ic_dottedline));
        titlePopup.addAction(new ActionItem(this, "", R.mipmap.ic_steep));
        titlePopup.addAction(new ActionItem(this, "", R.mipmap.ic_arrows));
    }

    /**
     * Each position sets the matching large icon on the line button and applies the same DrawType
     * to the stem view and, when present, the child view. Positions outside 0 to 3 do nothing.
     */
    @Override public void onItemClick(ActionItem item, int position) {
        switch (position) {
            case 0:
                hwLineBtn.setBackgroundResource(R.mipmap.ic_profile_big);
                qtQuestionView.setDrawType(DrawType.CURVE);
                if (childQuestionView!=null) {
                    childQuestionView.setDrawType(DrawType.CURVE);
                }
                break;
            case 1:
                hwLineBtn.setBackgroundResource(R.mipmap.ic_dottedline_big);
                qtQuestionView.setDrawType(DrawType.DASH);
                if (childQuestionView!=null) {
                    childQuestionView.setDrawType(DrawType.DASH);
                }
                break;
            case 2:
                hwLineBtn.setBackgroundResource(R.mipmap.ic_steep_big);
                qtQuestionView.setDrawType(DrawType.LINE);
                if (childQuestionView!=null) {
                    childQuestionView.setDrawType(DrawType.LINE);
                }
                break;
            case 3:
                hwLineBtn.setBackgroundResource(R.mipmap.ic_arrows_big);
                qtQuestionView.setDrawType(DrawType.ARROW);
                if (childQuestionView!=null) {
                    childQuestionView.setDrawType(DrawType.ARROW);
                }
                break;
        }
    }
}
