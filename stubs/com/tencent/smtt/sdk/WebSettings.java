// Stand-in for the X5 browser engine's WebSettings: forwards to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/**
 * Settings of a {@link WebView}.
 */
public class WebSettings {
    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }

    /**
     * No effect: the platform web view has no application cache any more.
     */
    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setCacheMode(int mode) {
        mSettings.setCacheMode(mode);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        mSettings.setJavaScriptCanOpenWindowsAutomatically(enabled);
    }

    public void setAllowContentAccess(boolean allow) {
        mSettings.setAllowContentAccess(allow);
    }
}
