/*
 * Shows one question for checking with a simpler layout: a single RecyclerView whose header is a
 * padded frame for handwriting and whose rows come from an AnswerAdapter wrapped in
 * HeaderAndFooterWrapper. The web page reaches the fragment through a JavaScript interface that
 * carries only the subject single-question check callback. Changing the index records it on the
 * question and refreshes the wrapper, and getQuestion returns the question without copying any
 * strokes.
 */
package com.xh.questiontype.fragment.ui.impl;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import com.xh.questiontype.QTJavaScriptImplNew;
import com.xh.questiontype.R;
import com.xh.questiontype.adapter.AnswerAdapter;
import com.xh.questiontype.adapter.HeaderAndFooterWrapper;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.fragment.QTBaseFragment;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectSingleQuestionCheck;
import com.xh.questiontype.widget.RecyclerViewExt;
import com.xh.xhcore.common.util.XHDensityUtil;

public class QTCheckSingleNewFragment extends QTBaseFragment implements QTISubjectSingleQuestionCheck {

    private RecyclerViewExt mAnswerRv;
    private LinearLayoutManager mLinearLayoutManager;
    private AnswerAdapter mAnswerAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    public QTCheckSingleNewFragment() {
    }

    /**
     * Sets the question fields directly; no arguments Bundle is filled.
     */
    public QTCheckSingleNewFragment(QTQuestion qtQuestion, QTQuestionContent mQTQuestionContent) {
        mQTQuestion = qtQuestion;
        this.mQTQuestionContent = mQTQuestionContent;
    }

    @Override
    protected int layoutId() {
        return R.layout.qt_fragment_check_single_new;
    }

    @Override
    protected void initView() {
        mAnswerRv = (RecyclerViewExt) mRootView.findViewById(R.id.reading_recyclerView);
        // The handwriting frame is built in code with 10 dp padding on each side rather than taken
        // from the layout, and initOperation makes it the list header.
        mHWVFrameLayout = new FrameLayout(getContext());
        mHWVFrameLayout.setPadding(XHDensityUtil.dp2px(10), XHDensityUtil.dp2px(10), XHDensityUtil.dp2px(10), XHDensityUtil.dp2px(10));
    }

    @Override
    protected void initOperation() {
        if (mQTQuestion.getQuestionEntity().getTopicKind() == 2) {
        }
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAnswerRv.setLayoutManager(mLinearLayoutManager);
        // No refresh callback is passed here, so row refreshes do not reset any stem height.
        mAnswerAdapter = new AnswerAdapter(getActivity(), mQTQuestion, null);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAnswerAdapter);
        mHeaderAndFooterWrapper.addHeaderView(mHWVFrameLayout);
        mAnswerRv.setAdapter(mHeaderAndFooterWrapper);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initWebView() {
        super.initWebView();
        if (mWebView != null) {
            QTJavaScriptImplNew javaScriptImp = new QTJavaScriptImplNew(this);
            javaScriptImp.addSubjectSingleQuestionCheck(this);
            mWebView.addJavascriptInterface(javaScriptImp, "getJavaScriptImpl");
        }
    }

    @Override
    public QTQuestion getQuestion() {
        return mQTQuestion;
    }

    @Override
    public void changeIndex(int page) {
        mQTQuestion.setSelectedIndex(page);
        // Notifies the wrapper, since the wrapper is the adapter attached to the list and it
        // covers both the header and the rows.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }
}
