// Stand-in for the X5 browser engine's SDK entry; no engine is loaded, WebView runs on android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Engine setup. There is no X5 core here, so init reports at once that the system web view is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5Core false: the system web view is used
         */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Both callbacks run synchronously on the caller's thread here, while the real SDK
            // reports later, once loading its core has finished.
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
