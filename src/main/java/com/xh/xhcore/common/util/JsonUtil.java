/*
 * Turns any object into JSON text with a fresh default Gson on each call, as XHHttpBaseReq does
 * for request bodies.
 */
package com.xh.xhcore.common.util;

import com.google.gson.Gson;

/**
 * JSON 工具类 (Gson with default settings).
 */
public class JsonUtil {

    private JsonUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static String toJsonString(Object obj) {
        return new Gson().toJson(obj);
    }
}
