/*
 * Shows a web page in a WebView, using the URL passed in the intent's "url" extra, and finishes at
 * once if that extra is null or empty. initView reads the extra, then initWebView sets JavaScript,
 * caching and the clients before loading the page. Page scripts can close the activity through
 * backFromJs, which is exposed under the name Java. Back first walks the WebView's history before
 * leaving the activity.
 */
package com.xh.student.other.ui.impl;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.Bind;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xh.common.base.BaseActivity;
import com.xh.student.R;
import com.xh.student.other.presenter.impl.ReserveCoursePresenter;
import com.xh.student.other.ui.IReserveCourseView;
import com.xh.xhcore.common.util.XHLog;

public class ReserveCourseActivity extends BaseActivity<IReserveCourseView, ReserveCoursePresenter> implements IReserveCourseView, DialogInterface.OnKeyListener {
    private final String TAG = "ReserveCourseActivity";
    @Bind(R.id.course_wen_view)
    WebView mWebView;
    public static final String URL = "url";
    private String mLoadUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reserve_course;
    }

    @Override
    public void initView() {
        mLoadUrl = getIntent().getStringExtra(URL);
        // TextUtils.isEmpty catches both null and an empty string. The return keeps initWebView
        // from running without a URL.
        if (TextUtils.isEmpty(mLoadUrl)) {
            finish();
            return;
        }
        initWebView();
    }

    private void initWebView() {

        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置WebView支持JavaScript
        mWebView.getSettings().setAppCacheEnabled(false);
        // 不使用缓存
        mWebView.getSettings().setCacheMode(2);
        // Registers this activity under the name Java, so page scripts close the screen by calling
        // Java.backFromJs().
        mWebView.addJavascriptInterface(this, "Java");
        // 暴露JS接口，让JS调用
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowContentAccess(true);
// 允许webview访问内容提供者
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                XHLog.d(TAG, " shouldOverrideUrlLoading url: " + url);
                // Returns the superclass result, so navigation stays with the default handling;
                // the override only logs the URL.
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                XHLog.d(TAG, "onReceivedError: ");
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(mLoadUrl); // 加载网址

    }

    //JS调这个方法，退出
    @JavascriptInterface
    public void backFromJs() {
        finish();

    }

    @Override
    public ReserveCoursePresenter initPresenter() {
        return new ReserveCoursePresenter();
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, the first two Back presses return to earlier pages
        // and the third leaves the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean onKey = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                try {
                    // Only ACTION_UP acts, because the listener sees both the down and up events
                    // of one press and would otherwise go back twice.
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                finish();

                            }
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If going back fails with any exception, the activity is finished instead.
                    finish();
                }

                break;
            default:
                //返回true 按键被拦截不继续传递，false向下传递
                onKey = false;
                break;
        }
        return onKey;
    }

    // 使用自定义的WebViewClient  Web服务器发生错误时的响应
    private class HttpWebViewClient extends WebViewClient {
        /**
         * Loads each requested URL in the same view and returns true to claim the navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Error handling only defers to the superclass.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
