package com.xh.questiontype.inteface.inner;

/**
 * Both the bottom offset and the new height are given, so the listener does not have to measure
 * the web view itself.
 */
public interface QTIWebViewSizeChanged {
    /**
     * 大小改变
     * @param bottom 底部高度
     * @param height  高度
     */
    void onSizeChange(int bottom,int height);
}
