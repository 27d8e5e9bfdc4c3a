/*
 * Click callback for a proofreading view, given an index and a type byte.
 */
package com.xh.questiontype.inteface.inner;

public abstract interface QTIProofreadView {
    //处理点击事件
    void onClick(int index, byte type);
}
