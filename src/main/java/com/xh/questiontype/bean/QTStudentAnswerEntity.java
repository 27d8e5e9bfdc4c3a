/*
 * Holds one student's name and two SparseArrays of answer records, one from the student's own
 * answers and one from after calibration. Both arrays stay null until set. Every setter returns
 * this, so an entry can be filled in one chained expression.
 */
package com.xh.questiontype.bean;

import android.util.SparseArray;

import java.io.Serializable;

public class QTStudentAnswerEntity implements Serializable {

    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 7461201008480611060L;

    /**
     * 学生名字
     */
    private String stuName;

    /**
     * 记录学生的做对题目的数据
     */
    private SparseArray<QTResultEntity> mResultEntitySparseArray;

    /**
     * 校准后记录学生做对的数据
     */
    private SparseArray<QTResultEntity> mResultCorrectSparseArray;

    public String getStuName() {
        return stuName;
    }

    public QTStudentAnswerEntity setStuName(String stuName) {
        this.stuName = stuName;

        return this;
    }

    public SparseArray<QTResultEntity> getResultEntitySparseArray() {
        return mResultEntitySparseArray;
    }

    /**
     * Keeps the caller's array reference without copying, so later changes to that array show up
     * here.
     */
    public QTStudentAnswerEntity setResultEntitySparseArray(SparseArray<QTResultEntity> mResultEntitySparseArray) {
        this.mResultEntitySparseArray = mResultEntitySparseArray;

        return this;
    }

    public SparseArray<QTResultEntity> getResultCorrectSparseArray() {
        return mResultCorrectSparseArray;
    }

    /**
     * Kept separate from the uncalibrated array, so both versions of the records stay available.
     */
    public QTStudentAnswerEntity setResultCorrectSparseArray(SparseArray<QTResultEntity> mResultCorrectSparseArray) {
        this.mResultCorrectSparseArray = mResultCorrectSparseArray;

        return this;
    }
}
