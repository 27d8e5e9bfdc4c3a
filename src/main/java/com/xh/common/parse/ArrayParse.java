/*
 * Declares index-based operations on a JSON array. The put methods append or set elements and
 * return an ArrayParse so calls can chain, the opt methods read elements with type coercion and
 * fallbacks, and optWrapObject gives the underlying array object.
 */
package com.xh.common.parse;

public interface ArrayParse {
    int length();

    ArrayParse put(boolean value);

    ArrayParse put(int value);

    ArrayParse put(long value);

    ArrayParse put(Object value);

    ArrayParse put(int index, Object value);

    boolean isNull(int index);

    Object opt(int index);

    Object remove(int index);

    boolean optBoolean(int index);

    boolean optBoolean(int index, boolean fallback);

    double optDouble(int index);

    double optDouble(int index, double fallback);

    int optInt(int index);

    int optInt(int index, int fallback);

    long optLong(int index);

    long optLong(int index, long fallback);

    String optString(int index);

    String optString(int index, String fallback);

    ArrayParse optJSONArray(int index);

    ObjectParse optJSONObject(int index);

    Object optWrapObject();
}
