/*
 * A WebView that reports each size change to an optional listener and swallows Enter key presses.
 */
package com.xh.questiontype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.xh.questiontype.inteface.inner.QTIWebViewSizeChanged;

/**
 * 可监听尺寸变化并拦截回车键的WebView
 */
public class QTWebView extends WebView {

    private QTIWebViewSizeChanged mQTIWebViewSizeChanged;

    public QTWebView(Context context) {
        super(context);
    }

    public QTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh){
        super.onSizeChanged(w, h, ow, oh);
        // Called after the superclass handles the change, with only the new width and height; with
        // no listener nothing is reported.
        if (mQTIWebViewSizeChanged != null) {
            mQTIWebViewSizeChanged.onSizeChange(w, h);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setQTIWebViewSizeChanged(QTIWebViewSizeChanged QTIWebViewSizeChanged) {
        this.mQTIWebViewSizeChanged = QTIWebViewSizeChanged;
    }

    /**
     * Enter is consumed by returning true, so it never reaches the WebView's own handling; all
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截回车键
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true : super.onKeyDown(keyCode, event);
    }
}
