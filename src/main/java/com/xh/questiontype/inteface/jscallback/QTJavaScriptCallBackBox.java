/*
 * Collects the callbacks used with the JavaScript bridge into one holder of public fields, one
 * field per interface. The groups are the two HTML getters, objective completion callbacks,
 * subjective completion callbacks, subject callbacks and two single-question index changes. There
 * are no setters or constructor arguments, so a client assigns only the fields it needs and every
 * other field keeps its default of null. A null field therefore means no listener of that kind was
 * set.
 */
package com.xh.questiontype.inteface.jscallback;

import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllChec;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCheckCorrectAllCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjCorrect;
import com.xh.questiontype.inteface.jscallback.completionobj.QTICompletionObjDoing;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjKeyboardDoing;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjProofread;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSingleQuestionCheck;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjSubmit;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteCorrect;
import com.xh.questiontype.inteface.jscallback.completionsubj.QTICompletionSubjWriteDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheck;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCheckCorrectAll;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectCorrect;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectDoing;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofread;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectProofreadDown;
import com.xh.questiontype.inteface.jscallback.subject.QTISubjectSingleQuestionCheck;

/**
 * JavaScriptImpl回调接口集合类
 */
public class QTJavaScriptCallBackBox {
    /**
     * getHtmlData解析接口
     */
    public QTIGetHtmlData mGetHtmlData;
    /**
     * getHtmlJsonData解析接口
     */
    public QTIGetHtmlJsonData mQTIGetHtmlJsonData;

    /**
     * Objective completion callbacks each receive a question index, and completionObjDoing also
     * receives the entered value.
     */
    public QTICompletionObjCorrect completionObjCorrect;

    public QTICompletionObjCheckCorrectAllCorrect completionObjCheckCorrectAllCorrect;

    public QTICompletionObjCheckAllCorrect completionObjCheckAllCorrect;

    /**
     * This field is named after its interface's method, completionObjCheckCorrectAllCheck, not
     * after the interface type.
     */
    public QTICompletionObjCheckCorrectAll completionObjCheckCorrectAllCheck;

    public QTICompletionObjCheckAllChec completionObjCheckAllCheck;

    public QTICompletionObjDoing completionObjDoing;


    /**
     * Subjective completion write callbacks for correcting and doing, both taking only an index.
     */
    public QTICompletionSubjWriteCorrect completionSubjWriteCorrect;

    public QTICompletionSubjWriteDoing completionSubjWriteDoing;


    /**
     * Subject callbacks take an index, and subjectProofreadDown also has a next-question method
     * that takes the total count.
     */
    public QTISubjectCheck subjectCheck;

    public QTISubjectCheckCorrectAll subjectCheckCorrectAll;

    public QTISubjectCheckCorrect subjectCheckCorrect;

    public QTISubjectProofreadDown subjectProofreadDown;

    public QTISubjectProofread subjectProofread;

    public QTISubjectCorrect subjectCorrect;

    public QTISubjectDoing subjectDoing;



    /**
     * Subjective completion submit, proofread and keyboard input; only the keyboard callback also
     * receives the typed value.
     */
    public QTICompletionSubjSubmit completionSubjSubmit;

    public QTICompletionSubjProofread completionSubjProofread;

    public QTICompletionSubjKeyboardDoing completionSubjKeybordDoing;


    /**
     * Both single-question checks declare changeIndex(int), so one class implementing both
     * interfaces can serve both fields with a single method.
     */
    public QTICompletionSubjSingleQuestionCheck mSingleQuestionCheck;

    public QTISubjectSingleQuestionCheck mSubjectSingleQuestionCheck;
}
