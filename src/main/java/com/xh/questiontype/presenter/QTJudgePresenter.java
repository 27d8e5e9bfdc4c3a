/*
 * Handles judge questions by having each of five view-state callbacks add one matching fragment to
 * the view, leaving the question content and JavaScript bridge arguments unused.
 */
package com.xh.questiontype.presenter;

import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;

/**
 * 判断题的Presenter
 */
public class QTJudgePresenter extends QTBasePresenter {
    public QTJudgePresenter(QTQuestionView QTImageView) {
        super(QTImageView);
    }

    /**
     * None of these overrides calls super, so whatever the base presenter does for these states is
     * replaced by the single fragment add.
     */
    @Override
    public void initShowView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        mView.addShowFragment();
    }

    @Override
    public void initAssignView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        mView.addAssignFragment();
    }

    @Override
    public void initDoingView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        mView.addDoingFragment();
    }

    @Override
    public void initFinishView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        mView.addFinishedFragment();
    }

    @Override
    public void initCheckAllView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        mView.addCheckAllFragment();
    }
}
