/*
 * Lets an object proofread itself and report the outcome as a short status code.
 */
package com.xh.questiontype.inteface.inner;

public interface QTIProofreadAble {
    /**
     * 纠错成功
     */
    short SUCCESS_PROOFREAD = 1000;
    /**
     * 不能被纠错
     */
    short ERROR_CAN_NOT_PROOFREAD = 10000;

    /**
     * 纠正
     */
    short proofread();

}
