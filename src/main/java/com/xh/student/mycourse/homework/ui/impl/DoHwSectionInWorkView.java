/*
 * Shows the start button for an in-class homework section and puts a three-part key dialog in
 * front of it. showData reads the current section, the preset key rows and the close-key flag from
 * the presenter, builds the expected key and the dialog's button listeners, and shows the score
 * for the section. A click on the button goes straight on when the key was already accepted or the
 * close-key flag is 1; otherwise it opens the dialog. There, a correct key marks the section and
 * goes on, while wrong keys count toward a limit after which only replay is left. Going on reports
 * progress when the network is up, then either ends the page if the class is over or posts an
 * EventBus event; the presenter's in-work flag blocks repeat clicks until that is done.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.SectionType;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkListenAgainEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.homework.util.ConstantsUtil;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHNetworkUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 课堂作业 做题
 */
public class DoHwSectionInWorkView extends BaseDoHomeWorkView
        implements View.OnClickListener {

    private ImageButton actionBtn;
    private TextView desc;
    private IDoHomeWorkPresenter mPresenter;

    private EditText inputEtOne, inputEtTwo, inputEtThree;
    private ImageView closeIv;
    private TextView errorTipTv, errorNumTipTv;
    private Button sureBtn, replayBtn;
    /**
     * Expected key built by getKeyString in showData; the sure button compares the joined dialog
     * input against it.
     */
    private String keyString;
    private Dialog inputKeyDialog;
    private boolean isValueTrue = false;
    /**
     * Set from the presenter in showData; 1 lets the section start without the key dialog, and any
     * other value sends unverified sections to showPickerDialog.
     */
    private int mCloseKey = 0;
    /**
     * Preset key rows from the presenter: column 0 is the text for one input box and column 3 says
     * whether that text is filled in when the dialog opens.
     */
    private String[][] keyCodeStr;
    /**
     * Created in setOnclickListener, which showData calls, so showData must run before
     * showPickerDialog attaches them to the dialog buttons.
     */
    private View.OnClickListener sureOnclickListener,replayOnclickListener;
    /**
     * Section captured in showData; the replay listener matches it by id and doHomeWorkInWorkEvent
     * sends it with the event.
     */
    private DoHwSection doHwSection;

    public DoHwSectionInWorkView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        return activity.getLayoutInflater()
                .inflate(R.layout.layout_do_hw_in_homework, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        desc = (TextView) view.findViewById(R.id.do_hw_action_desc);
        actionBtn = (ImageButton) view.findViewById(R.id.do_hw_action_btn);
        actionBtn.setOnClickListener(this);
    }

    /**
     * Must be called before the action button can be used, because onClick and the dialog both
     * depend on mPresenter and the listeners set up here.
     */
    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        this.mPresenter = presenter;
        doHwSection = presenter.getCurrentSection();
        keyCodeStr = presenter.getKeyWorkString();
        mCloseKey = presenter.getCloseKey();
        if (mCloseKey == 1) {
            setOnclickListener();
            // Spreads 3 points over the nodes of the homework and rounds to one decimal, e.g. 4
            // nodes gives 0.75, then round(7.5)=8, then 0.8.
            float scoreValue = (float) 3 / (float) (mPresenter.getHWorkBean().getiTotalNode());
            desc.setText(String.format(Locale.getDefault(), "全答对得%s分",
                                                Float.valueOf(
                                                Math.round(scoreValue * 10f) / 10f)));
        } else {
            String[] keyCode = mPresenter.getKeyCode();
            // A missing or one-element key array cannot yield the expected key, so the page offers
            // only a dialog that finishes the activity.
            if (null != keyCode && keyCode.length > 1) {
                keyString = getKeyString(keyCode);
                setOnclickListener();
                float scoreValue = (float) 3 / (float) (mPresenter.getHWorkBean().getiTotalNode());
                desc.setText(String.format(Locale.getDefault(), "全答对得%s分",
                                                    Float.valueOf(
                                                    Math.round(scoreValue * 10f) / 10f)));
            } else {
                TipUtils.showCallBackDialog(activity, "本地key值获取异常，请退出！",
                                            new TipUtils.CallBack() {
                                                @Override
                                                public void back(int pos, Object obj) {
                                                    activity.finish();
                                                }
                                            });
            }
        }
    }

    @NonNull
    private String getKeyString(String[] keyCode) {
        String strOne = keyCode[0].split("_")[0];
        String strTwo = keyCode[1].split("_")[0];
        String strThree = keyCode[2].split("_")[0];
        return strOne + strTwo + strThree;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_hw_action_btn:
                // The in-work flag is set before any asynchronous work and cleared only when that
                // work ends, so a second tap during a network report is ignored.
                if (!Utils.isFastDoubleClick() && null!=mPresenter && !mPresenter.getIsDoInWork()) {
                    mPresenter.setIsDoInWork(true);
                    // A section whose key was accepted earlier skips the dialog; judgeClassIsOver
                    // runs again inside doInHomeWork.
                    if (mPresenter.getCurrentSection().isKeyEnterRight()) {
                        mPresenter.judgeClassIsOver();
                        doInHomeWork();
                    } else if (mCloseKey == 1) {
                        mPresenter.saveCurSectionToKeyEnterTrue();
                        doInHomeWork();
                    } else {
                        mPresenter.setIsDoInWork(false);
                        showPickerDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * With the network available the result arrives in submitProgressData's callbacks; offline,
     * the same end steps run at once after a toast.
     */
    public void doInHomeWork() {
        boolean netAvailable = XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext);
        if(netAvailable){
            submitProgressData();
        }else{
            ToastUtils.showToast("没有网络，数据本地保存!");
            mPresenter.judgeClassIsOver();
            doInWork();
            mPresenter.setIsDoInWork(false);
        }
    }


    /**
     * Failure does not stop the flow: both callbacks hide the progress, run doInWork and release
     * the in-work flag, and differ only in their toast text.
     */
    private void submitProgressData() {
            activity.showProgress();
            mPresenter.judgeClassIsOver();
            HomeWorkRequest.submitProgressOnline(mPresenter.getCourseProgressBean(true),new HomeWorkRequest.IHomeWorkRequestCallBack() {
                @Override
                public void success(String parse) {
                    activity.hideProgress();
                    ToastUtils.showToast("状态上报成功!" + parse);
                    doInWork();
                    mPresenter.setIsDoInWork(false);
                }

                @Override
                public void failed(String errorMsg) {
                    activity.hideProgress();
                    ToastUtils.showToast("状态本地保存!" + errorMsg);
                    doInWork();
                    mPresenter.setIsDoInWork(false);
                }
            });
    }

    /**
     * Reports through submitStateOnline with fixed zeros for the score fields and the presenter's
     * current state, then ends like submitProgressData.
     */
    private void exeDoInWorkNet() {
        mPresenter.judgeClassIsOver();
        activity.showProgress();
        HomeWorkRequest.submitStateOnline(
                mPresenter.getLevel(),
                mPresenter.getMyCourseId(),
                mPresenter.getCourseId(),
                mPresenter.getSayId(),
                mPresenter.getTimeStr(),
                null,
                mPresenter.getCurStateForNet(),
                0,
                0,
                0.0f,
                mPresenter.getIsTest() ? 1 : 0,
                mPresenter.getNodeSize(),
                mPresenter.isClassOver(),
                new HomeWorkRequest.IHomeWorkRequestCallBack() {
                    @Override
                    public void success(String parse) {
                        activity.hideProgress();
                        doInWork();
                        mPresenter.setIsDoInWork(false);
                        //设置可以点击
                    }

                    @Override
                    public void failed(String errorMsg) {
                        activity.hideProgress();
                        ToastUtils.showToast(errorMsg);
                        doInWork();
                        mPresenter.setIsDoInWork(false);
                        //设置可以点击
                    }
                });
    }

    /**
     * Reads the result of the judgeClassIsOver call made just before it; a finished class clears
     * page data and leaves the activity, otherwise the section moves on by event.
     */
    private void doInWork() {
        if (mPresenter.isClassOver()) {
            mPresenter.clearPageData();
            mPresenter.setIsDoInWork(false);
            TipUtils.showCustomBtnNameDialog(activity, "抱歉，上课时间超2小时，如需继续请进行调课。",
                                             null, "取消", "调课",
                                             new TipUtils.CallBack() {
                                                 @Override
                                                 public void back(int pos, Object obj) {
                                                     // Button index 1 opens SwitchSpeakDateActivity with
                                                     // the school time, then finishes this activity; any
                                                     // other index only finishes it.
                                                     if (pos == 1) {
                                                         Intent intent = new Intent(activity,
                                                                                    SwitchSpeakDateActivity.class);
                                                         intent.putExtra("SCHOOL_TIME",
                                                                         mPresenter.getSchoolTime());
                                                         activity.startActivity(intent);
                                                         activity.finish();
                                                     } else {
                                                         activity.finish();
                                                     }
                                                 }
                                             });
        } else {
            doHomeWorkInWorkEvent();
        }
    }

    private void showPickerDialog() {
        View view = View.inflate(activity, R.layout.dialog_input_key, null);
        // Any earlier dialog is closed first, so only one key dialog is open at a time.
        dismissDialog();
        inputKeyDialog = new Dialog(activity, R.style.TransparentDialog);
        inputKeyDialog.setContentView(view);
        // Not cancelable by back or an outside tap; it can close only through the close icon, a
        // correct key or replay.
        inputKeyDialog.setCancelable(false);
        inputKeyDialog.setCanceledOnTouchOutside(false);
        closeIv = (ImageView) ButterKnife.findById(
                view, R.id.dialog_homework_input_key_close_iv);

        errorTipTv = (TextView) ButterKnife.findById(
                view, R.id.dialog_homework_input_key_error_tv);
        errorTipTv.setText(R.string.have_class_input_key);

        inputEtOne = (EditText) ButterKnife.findById(
                view, R.id.dialog_homework_input_key_input_et_one);

        inputEtTwo = (EditText) ButterKnife.findById(
                view, R.id.dialog_homework_input_key_input_et_two);

        inputEtThree = (EditText) ButterKnife.findById(
                view, R.id.dialog_homework_input_key_input_et_three);

        // The one watcher is attached to all three boxes; it works out which box is being typed in
        // from focus, not from the Editable it gets.
        inputEtOne.addTextChangedListener(tw);
        inputEtTwo.addTextChangedListener(tw);
        inputEtThree.addTextChangedListener(tw);

        // Runs after the watcher is attached, so the prefilled text goes through afterTextChanged
        // as well.
        setKeyCodeToEditText();

        sureBtn = (Button) ButterKnife.findById(view, R.id.dialog_homework_input_key_sure_btn);
        replayBtn = (Button) ButterKnife.findById(view, R.id.dialog_homework_input_key_replay_btn);
        errorNumTipTv = (TextView) ButterKnife.findById(view, R.id.dialog_homework_error_num_tip);

        sureBtn.setOnClickListener(sureOnclickListener);
        replayBtn.setOnClickListener(replayOnclickListener);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Applied as the dialog opens, so a dialog reopened after the error limit was reached
        // shows up locked with only replay left.
        operateWhenErrorNumOver();

        Window dialogWindow = inputKeyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Dialog width is 60% of the display width, e.g. 1080 px gives 648 px.
        lp.width = (int) (display.getWidth() * 0.6); // 设置宽度
        inputKeyDialog.onWindowAttributesChanged(lp);
        inputKeyDialog.show();
    }

    /**
     * Expects at least three rows of at least four entries; Boolean.valueOf gives true only for
     * "true" in any case, so other flag values leave the box empty.
     */
    private void setKeyCodeToEditText() {
        if(keyCodeStr !=null) {
            if (Boolean.valueOf(keyCodeStr[0][3])) {
                inputEtOne.setText(keyCodeStr[0][0]);
            }

            if (Boolean.valueOf(keyCodeStr[1][3])) {
                inputEtTwo.setText(keyCodeStr[1][0]);
            }

            if (Boolean.valueOf(keyCodeStr[2][3])) {
                inputEtThree.setText(keyCodeStr[2][0]);
            }
        }
    }

    /**
     * Checks the boxes from three back to one so that the first empty box is the last to request
     * focus, e.g. boxes two and three empty leaves box two focused.
     */
    private void setFocus() {
        String inputOneStr = inputEtOne.getText().toString().trim();
        String inputTwoStr = inputEtTwo.getText().toString().trim();
        String inputThreeStr = inputEtThree.getText().toString().trim();
        if (TextUtils.isEmpty(inputThreeStr)) {
            inputEtThree.requestFocus();
        }

        if (TextUtils.isEmpty(inputTwoStr)) {
            inputEtTwo.requestFocus();
        }

        if (TextUtils.isEmpty(inputOneStr)) {
            inputEtOne.requestFocus();
        }
    }

    private void setOnclickListener(){
        sureOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Utils.isFastDoubleClick()) {
                    String keyOneStr = inputEtOne.getText().toString().trim();
                    String keyTwoStr = inputEtTwo.getText().toString().trim();
                    String keyThreeStr = inputEtThree.getText().toString().trim();

                    String inputValue = keyOneStr + keyTwoStr + keyThreeStr;
                    // Only fully empty input is refused here; partly filled input is still
                    // compared and counts as an error if it does not match.
                    if (TextUtils.isEmpty(inputValue)) {
                        TipUtils.showNoCallBackDialog(activity, "KEY值不能为空！请输入KEY值");
                        return;
                    } else {
                        isValueTrue = inputValue.equals(keyString);
                        if(ConstantsUtil.DEBUG_DO_HW){isValueTrue=true;}
                        if (isValueTrue) {
                            dismissDialog();
                            errorTipTv.setVisibility(View.GONE);
                            replayBtn.setVisibility(View.GONE);
                            mPresenter.saveCurSectionToKeyEnterTrue();
                            doInHomeWork();
                        }else{
                            mPresenter.keyEnterError();
                            errorNumTipTv.setVisibility(View.VISIBLE);
                            errorNumTipTv.setText(mPresenter.getRemainErrorNumTip());
                            errorTipTv.setVisibility(View.VISIBLE);
                            errorTipTv.setText(R.string.have_class_error_key);
                            replayBtn.setVisibility(View.VISIBLE);
                            inputEtTwo.setText("");
                            inputEtThree.setText("");
                            inputEtOne.setText("");
                            setKeyCodeToEditText();
                            operateWhenErrorNumOver();
                        }
                    }
                }
            }
        };

        replayOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay turns the homework back to listening: the section with the matching id is
                // reset to UN_LISTEN, the list is saved and the listen-again event is posted.
                if (!Utils.isFastDoubleClick()) {
                    Utils.closeSoftInput(activity,inputEtOne);
                    dismissDialog();
                    mPresenter.setReplay(true);
                    mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.LISTEN);
                    List<DoHwSection> hwSections = mPresenter.getHwSections();
                    for(DoHwSection section:hwSections){
                        if(section.getSectionId()==doHwSection.getSectionId()){
                            section.setSectionType(SectionType.UN_LISTEN);
                            break;
                        }
                    }
                    mPresenter.saveDoHomeWorkCourseSection(hwSections);
                    doHomeWorkListenAgainEvent();
                }
            }
        };
    }

    /**
     * Shows how many tries are left once any error exists; when the presenter says the limit is
     * reached it hides the sure button, disables the boxes and leaves replay as the way forward.
     */
    private void operateWhenErrorNumOver() {
        if (mPresenter.getKeyErrorNum() > 0) {
            errorNumTipTv.setVisibility(View.VISIBLE);
            errorNumTipTv.setText(mPresenter.getRemainErrorNumTip());
        }

        if (mPresenter.isKeyErrorNumOver()) {
            sureBtn.setVisibility(View.GONE);
            if (replayBtn.getVisibility() != View.VISIBLE) {
                replayBtn.setVisibility(View.VISIBLE);
            }
            inputEtOne.setEnabled(false);
            inputEtTwo.setEnabled(false);
            inputEtThree.setEnabled(false);
            if (errorTipTv.getVisibility() != View.VISIBLE) {
                errorTipTv.setVisibility(View.VISIBLE);
            }
            errorTipTv.setText("*key输入次数达到3次，请重听");
        }
    }

    /**
     * Moves focus forward when a box gets one character and back when a box is emptied; a
     * character typed in box three keeps focus there.
     */
    TextWatcher tw = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 1) {
                if (inputEtOne.isFocused()) {
                    inputEtOne.clearFocus();
                    inputEtTwo.requestFocus();
                } else if (inputEtTwo.isFocused()) {
                    inputEtTwo.clearFocus();
                    inputEtThree.requestFocus();
                } else if (inputEtThree.isFocused()) {
                }
            }

            if (s.toString().length() == 0) {
                // Emptying box one does not move focus, since there is no earlier box to return
                // to.
                if (!inputEtOne.isFocused()) {
                    if (inputEtTwo.isFocused()) {
                        inputEtOne.requestFocus();
                        inputEtTwo.clearFocus();
                    } else if (inputEtThree.isFocused()) {
                        inputEtTwo.requestFocus();
                        inputEtThree.clearFocus();
                    }
                }
            }
        }
    };

    /**
     * Safe to call before any dialog exists or after it has closed; dismiss runs only on a showing
     * dialog.
     */
    private void dismissDialog() {
        if (null != inputKeyDialog) {
            if (inputKeyDialog.isShowing()) {
                inputKeyDialog.dismiss();
            }
        }
    }

    /**
     * 做课堂作业转场景事件
     */
    private void doHomeWorkInWorkEvent() {
        EventBus.getDefault().post(new DoHomeWorkInWorkEvent(doHwSection));
    }

    /**
     * 做课堂作业再听一遍事件
     */
    private void doHomeWorkListenAgainEvent() {
        EventBus.getDefault().post(new DoHomeWorkListenAgainEvent());
    }
}
