// Stand-in for the X5 browser engine's web resource request; the app only passes it on.
package com.tencent.smtt.export.external.interfaces;

/**
 * The request whose loading failed, as handed to WebViewClient.onReceivedError.
 */
public interface WebResourceRequest {
}
