/*
 * Wraps CustomToast.show. Three methods pass the codes 0, 1 and 2 with the message, and showToast
 * uses the one-argument form.
 */
package com.xh.common.util;

import com.xh.common.widget.CustomToast;

public class ToastUtils {
    public static void showSuccessToast(String message) {
        CustomToast.show(0, message);
    }
    public static void showErrorToast(String message) {
        CustomToast.show(1, message);
    }
    public static void showInfoToast(String message) {
        CustomToast.show(2, message);
    }
    public static void showToast(String message) {
        CustomToast.show(message);
    }
}
