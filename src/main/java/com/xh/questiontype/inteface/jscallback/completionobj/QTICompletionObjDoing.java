package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题正做
 */
public interface QTICompletionObjDoing {
    /**
     * 完成题做题动作
     * @param index 序号
     * @param value 值
     */
    void completionObjDoing(int index,String value);
}
