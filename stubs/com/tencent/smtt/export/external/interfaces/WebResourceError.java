// Stand-in for the X5 browser engine's web resource error; the app only passes it on.
package com.tencent.smtt.export.external.interfaces;

/**
 * The error of a failed load, as handed to WebViewClient.onReceivedError.
 */
public interface WebResourceError {
}
