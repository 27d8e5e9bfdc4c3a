/*
 * Gives positive and negative button results, with a dialog id and payload.
 */
package com.velrotro.util.callback;

public interface DialogCallBack {
    void negativeCallBack(int dialogId, Object obj);

    void positiveCallBack(int dialogId, Object obj);
}
