package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * 完成题键盘进行
 */
public interface QTICompletionSubjKeyboardDoing  {
    /**
     * 完成题键盘进行
     * @param index 序号
     * @param value 值
     */
    void completionSubjKeyboardDoing(int index,String value);
}
