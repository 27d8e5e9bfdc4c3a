/*
 * Sets up a reading question's view for each state by calling the base presenter first and then
 * placing the question's handwriting data. That data comes from mView.mQuestion.getTopicWriting():
 * the question label, the student's reply and the teacher's writing are shown either as fixed
 * images (addQuestionImageView, or QTImageViewFactor into mQuestionFl) or as editable handwriting
 * (setTopicChirography). The teacher-facing check states switch the pen to red, and the doing and
 * single-check states end by loading the content into the web view. Several overrides only
 * delegate to the base class.
 */
package com.xh.questiontype.presenter;

import com.xh.questiontype.QTConstants;
import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.factor.QTImageViewFactor;

/**
 * 朗读题的Presenter
 */
public class QTReadingPresenter extends QTBasePresenter {

    public QTReadingPresenter(QTQuestionView QTQuestionView) {
        super(QTQuestionView);
    }

    @Override
    public void initViewStatus(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initViewStatus(mQTQuestionContent, javaScript);
    }

    @Override
    public void initShowView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initShowView(mQTQuestionContent, javaScript);
    }


    /**
     * Loads the question label as editable handwriting. The branch passes either the label or
     * null, which is the same as passing the label directly. This method expects getTopicWriting()
     * to be non-null.
     */
    @Override
    public void initAssignView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initAssignView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting().getQuestionLabel() != null) {
            mView.setTopicChirography((mView.mQuestion.getTopicWriting().getQuestionLabel()));
        } else {
            mView.setTopicChirography(null);
        }
    }

    /**
     * With topic writing present, the question label is added as a fixed image and the reply goes
     * into the handwriting layer. With no topic writing, no image is added and the handwriting is
     * cleared. The web view is loaded last, after the handwriting is in place.
     */
    @Override
    public void initDoingView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initDoingView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting() == null) {
        } else {
            if (mView.mQuestion.getTopicWriting().getQuestionLabel() != null) {
                mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getQuestionLabel());
            }
        }
        if (mView.mQuestion.getTopicWriting() != null) {
            mView.setTopicChirography(mView.mQuestion.getTopicWriting().getStuReply());//手写内容中添加学生答案

        } else {
            mView.setTopicChirography(null);
        }
        mView.loadWebViewData(mQTQuestionContent);
    }

    /**
     * Adds the student's reply and then the teacher's writing as read-only images in mQuestionFl,
     * each only when present. This method expects getTopicWriting() to be non-null.
     */
    @Override
    public void initProofreadView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initProofreadView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting().getStuReply() != null) {
            QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getTopicWriting().getStuReply(), mView.mQuestionFl);
        }
        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getTopicWriting().getTeacherWriting(), mView.mQuestionFl);
        }
    }

    @Override
    public void initCorrectView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initCorrectView(mQTQuestionContent, javaScript);
    }

    /**
     * Shows only the student's reply, as an image, and only when both the topic writing and the
     * reply exist.
     */
    @Override
    public void initSubmitView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initSubmitView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting() == null) {
        } else {
            if (mView.mQuestion.getTopicWriting().getStuReply() != null) {
                mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
            }
        }
    }

    /**
     * The student's reply is fixed as an image, and the teacher's writing (or null when absent)
     * becomes the editable handwriting layer. This method expects getTopicWriting() to be
     * non-null.
     */
    @Override
    public void initCheckView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initCheckView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting().getStuReply() != null) {
            mView.addQuestionImageView(mView.mQuestion.getTopicWriting().getStuReply());
        }

        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            mView.setTopicChirography((mView.mQuestion.getTopicWriting().getTeacherWriting()));
        } else {
            mView.setTopicChirography(null);
        }
    }

    /**
     * The red pen is set before the teacher's writing is loaded as handwriting. A missing topic
     * writing clears the handwriting instead.
     */
    @Override
    public void initCheckAllView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initCheckAllView(mQTQuestionContent, javaScript);
        mView.setPenColor(QTConstants.PenColor.RED);
        if (mView.mQuestion.getTopicWriting() == null) {
            mView.setTopicChirography(null);
        } else {
            mView.setTopicChirography((mView.mQuestion.getTopicWriting().getTeacherWriting()));
        }
    }

    /**
     * Uses the same layering as initProofreadView: the student reply and then the teacher writing,
     * each added as an image only when non-null.
     */
    @Override
    public void initFinishView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initFinishView(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting().getStuReply() != null) {
            QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getTopicWriting().getStuReply(), mView.mQuestionFl);
        }
        if (mView.mQuestion.getTopicWriting().getTeacherWriting() != null) {
            QTImageViewFactor.addImageView(mView.getContext(), mView.mQuestion.getTopicWriting().getTeacherWriting(), mView.mQuestionFl);
        }
    }

    @Override
    public void initCheckCorrectView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initCheckCorrectView(mQTQuestionContent, javaScript);
    }

    @Override
    public void initCheckCorrectAllView(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initCheckCorrectAllView(mQTQuestionContent, javaScript);
    }

    @Override
    public void initSingleQuestionCorrect(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initSingleQuestionCorrect(mQTQuestionContent, javaScript);
    }

    /**
     * Loads the teacher's writing as handwriting (null when there is no topic writing), switches
     * the pen to red, then loads the content into the web view. This is initCheckAllView's
     * handwriting step plus the web view load.
     */
    @Override
    public void initSingleQuestionCheck(QTQuestionContent mQTQuestionContent, QTJavaScriptImpl javaScript) {
        super.initSingleQuestionCheck(mQTQuestionContent, javaScript);
        if (mView.mQuestion.getTopicWriting() == null) {
            mView.setTopicChirography(null);
        } else {
            mView.setTopicChirography((mView.mQuestion.getTopicWriting().getTeacherWriting()));
        }
        mView.setPenColor(QTConstants.PenColor.RED);
        mView.loadWebViewData(mQTQuestionContent);
    }
}
