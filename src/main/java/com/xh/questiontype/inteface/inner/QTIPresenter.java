/*
 * Declares a presenter contract with one setup method for each view mode of a question, from
 * finishing and doing through proofreading, checking, correcting and assigning. Every method takes
 * the same two inputs, the question content and the JavaScript bridge object, so an implementation
 * builds each mode from identical data. All methods return nothing, so their effects must show in
 * the view or bridge.
 */
package com.xh.questiontype.inteface.inner;

import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;

public interface QTIPresenter {

    void initFinishView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initDoingView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initShowView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initSubmitView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initProofreadView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCheckAllView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCheckSingleView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCheckCorrectView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCheckCorrectAllView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCorrectView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initCheckView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);

    void initAssignView(QTQuestionContent qtQuestionContent,QTJavaScriptImpl javaScript);
}
