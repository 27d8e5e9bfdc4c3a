/*
 * Single-method callback returning a string, held by the callback box as mQTIGetHtmlJsonData.
 */
package com.xh.questiontype.inteface.jscallback;

public interface QTIGetHtmlJsonData {
    String getHtmlJsonData();
}
