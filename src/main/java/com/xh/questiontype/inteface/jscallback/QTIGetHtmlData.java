/*
 * Single-method callback that returns the current HTML as a string.
 */
package com.xh.questiontype.inteface.jscallback;

public interface QTIGetHtmlData {
    /**
     * 获取当前的html字符串
     * @return 对应字符串
     */
    String getHtmlData();
}
