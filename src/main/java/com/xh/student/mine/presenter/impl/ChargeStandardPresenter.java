/*
 * Holds a WebViewClient for the charge-standard page that opens followed links in the same WebView
 * and hides the progress indicator when a page finishes loading.
 */
package com.xh.student.mine.presenter.impl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xh.student.mine.presenter.IChargeStandardPresenter;
import com.xh.student.mine.ui.IChargeStandardView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class ChargeStandardPresenter extends XhBasePresenter<IChargeStandardView> implements IChargeStandardPresenter {

    private WebViewClient mWebViewClient = new HttpWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The view can be gone when loading ends; the null check skips the hide then.
            if (mView != null) {
                mView.hideProgress();
            }
        }
    };

    private class HttpWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this view and returning true keeps navigation inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }
}
