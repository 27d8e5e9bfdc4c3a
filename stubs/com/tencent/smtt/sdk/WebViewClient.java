// Stand-in for the X5 browser engine's WebViewClient; WebView calls it from android's WebViewClient.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Page load callbacks of a {@link WebView}.
 */
public class WebViewClient {

    /**
     * @return true when the app handles the URL itself; false lets the web view load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    /**
     * Called for failures of the main page.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
