/*
 * Single-choice question screen. The arguments are read back into the question and its content,
 * and initView hands both to the presenter. The other overridden methods are the view side it can
 * call: set up the web view, load HTML, and add one lettered radio button per option. Each button
 * starts checked if its letter appears in the stored reply at result index 0, and checking a
 * button reports its letter through the supplied callback. initWebView and initDoingView must run
 * before loadWebView and initDoingViewData, which use the views they look up.
 */
package com.xh.questiontype.fragment.ui.impl;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xh.questiontype.QTWebView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.fragment.presenter.impl.SingleChoicePresenter;
import com.xh.questiontype.fragment.ui.ISingleChoiceView;
import com.xh.questiontype.inteface.inner.QTISingleChoiceView;
import com.xh.xhcore.common.base.XhBaseFragment;
import com.xh.xhcore.common.util.XHDensityUtil;

/**
 * <p>
 * 功能:单选题界面层
 * <p>
 */

public class SingleChoiceFragment extends XhBaseFragment<ISingleChoiceView, SingleChoicePresenter>
        implements ISingleChoiceView {
    private QTQuestion mQTQuestion;
    private QTQuestionContent mQuestionContent;
    private RadioGroup mDoingRadioGroup;
    private QTWebView mWebView;

    /**
     * 视图ID
     */
    @Override
    public int layoutId() {
        return R.layout.qt_fragment_single_choice;
    }

    /**
     * Stores both objects as Serializable arguments; getBundleData reads them back under the same
     * keys.
     */
    public static SingleChoiceFragment getInstance(QTQuestion qtQuestion, QTQuestionContent mQuestionEntity) {
        SingleChoiceFragment singleChoiceFragment = new SingleChoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("Question", qtQuestion);
        args.putSerializable("QTQuestionContent", mQuestionEntity);
        singleChoiceFragment.setArguments(args);
        return singleChoiceFragment;
    }


    /**
     * 获取传递进来的数据
     */
    @Override
    protected void getBundleData() {
        // The casts rely on the arguments having been stored by getInstance.
        mQTQuestion = (QTQuestion) getArguments().getSerializable("Question");
        mQuestionContent = (QTQuestionContent) getArguments().getSerializable("QTQuestionContent");
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        presenter.initView(mQTQuestion, mQuestionContent);
    }

    @Override
    public void initWebView() {
        mWebView = (QTWebView) mRootView.findViewById(R.id.question_webView);
        // Plain default clients keep page navigation inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled for the question HTML, and LOAD_NO_CACHE makes each load skip the
        // cache.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed 100 percent zoom keeps the text size independent of the system font scale.
        mWebSettings.setTextZoom(100);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void loadWebView(String html) {
        // With a null base URL, relative links in the HTML have no page address to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void initDoingView() {
        mDoingRadioGroup = (RadioGroup) mRootView.findViewById(R.id.choice_item_radio_group);
    }

    @Override
    public void initDoingViewData(QTQuestion qtQuestion, int position, final QTISingleChoiceView callback) {
        // Called once per option, so the buttons are appended in option order.
        mDoingRadioGroup.addView(getRadioBtn(qtQuestion, position, callback));
    }

    private RadioButton getRadioBtn(QTQuestion qtQuestion, int position, final QTISingleChoiceView callback) {
        final RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(), R.style.radioButtonStyle), null, 0);
        // The position maps to a capital letter counted from 65, the code of A: position 0 gives A
        // and 3 gives D.
        String option = (char) (65 + position) + "";
        radioButton.setText(option);
        // Each button is a 50 dp square with 20 dp of space to its right.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(XHDensityUtil.dp2px(50), XHDensityUtil.dp2px(50));
        layoutParams.setMargins(0, 0, XHDensityUtil.dp2px(20), 0);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setTextSize(32);
        radioButton.setGravity(Gravity.CENTER);
        // The letter is kept as the tag so the listener can report it without reading the button
        // text.
        radioButton.setTag(option);
        radioButton.setClickable(true);
        // The stored reply is upper-cased and searched for the letter, so reply "ac" checks both A
        // and C. A missing entity or reply leaves the button unchecked, and a null result array
        // skips this step.
        if (qtQuestion.getResultArray() != null) {
            if (qtQuestion.getResultArray().get(0) != null && qtQuestion.getResultArray().get(0).getStuReply() != null) {
                if (qtQuestion.getResultArray().get(0).getStuReply().toUpperCase().contains(option)) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
            } else {
                radioButton.setChecked(false);
            }
        }
        radioButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.qt_bg_choose));
        ColorStateList stateList = ContextCompat.getColorStateList(getContext(), R.color.qt_color_choose_text);
        if (stateList != null) {
            radioButton.setTextColor(stateList);
        }
        // Attached after the initial check state is set, so restoring a saved answer fires no
        // callback. Unchecking is ignored; only the newly checked letter is passed on.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String stuReply = buttonView.getTag().toString();
                    if (callback != null) {
                        callback.singleClick(stuReply);
                    }
                }
            }
        });
        return radioButton;
    }

    /**
     * 初始化presenter
     *
     * @return 新建的SingleChoicePresenter
     */
    @Override
    public SingleChoicePresenter initPresenter() {
        return new SingleChoicePresenter();
    }
}
