/*
 * Callback returning a request code with an untyped result object.
 */
package com.xh.common.util;

public interface CallBack {
    public void back(int requsetCode, Object obj);
}
