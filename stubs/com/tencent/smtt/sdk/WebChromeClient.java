// Stand-in for the X5 browser engine's WebChromeClient; set on a WebView it installs android's default one.
package com.tencent.smtt.sdk;

/**
 * Browser chrome callbacks; the default client only.
 */
public class WebChromeClient {
}
