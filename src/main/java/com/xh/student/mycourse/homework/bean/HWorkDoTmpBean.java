/*
 * Serializable holder for a homework session in progress: an int current state plus three
 * int-keyed SparseArrays mapping keys to QTQuestion objects, Float scores and InnerState entries.
 * Only the question array starts non-null, and callers can read it and fill it in place. The score
 * and inner-state arrays stay null until their setters run, so readers must check them for null.
 */
package com.xh.student.mycourse.homework.bean;

import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;

import java.io.Serializable;

public class HWorkDoTmpBean implements Serializable {
    private static final long serialVersionUID = 3899532132279685258L;

    private int curState;
    public void setCurState(int curState) {
        this.curState = curState;
    }

    public int getCurState() {
        return curState;
    }

    /**
     * Created empty on construction, so getmQuestionSparseArray only returns null if a setter has
     * passed null.
     */
    private SparseArray<QTQuestion> mQuestionSparseArray = new SparseArray<>();
    public SparseArray<QTQuestion> getmQuestionSparseArray() {
        return mQuestionSparseArray;
    }

    public void setmQuestionSparseArray(SparseArray<QTQuestion> mQuestionSparseArray) {
        this.mQuestionSparseArray = mQuestionSparseArray;
    }

    private SparseArray<Float> mSubjectScoreSparseArray;
    public SparseArray<Float> getmSubjectScoreSparseArray() {
        return mSubjectScoreSparseArray;
    }

    public void setmSubjectScoreSparseArray(SparseArray<Float> mSubjectScoreSparseArray) {
        this.mSubjectScoreSparseArray = mSubjectScoreSparseArray;
    }

    private SparseArray<InnerState> innerStateSparseArray;

    public SparseArray<InnerState> getInnerStateSparseArray() {
        return innerStateSparseArray;
    }

    public void setInnerStateSparseArray(SparseArray<InnerState> innerStateSparseArray) {
        this.innerStateSparseArray = innerStateSparseArray;
    }
}
