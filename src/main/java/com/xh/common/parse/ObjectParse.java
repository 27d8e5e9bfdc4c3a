/*
 * Declares name-keyed operations on a JSON object, the counterpart of ArrayParse. The put methods
 * return an ObjectParse so calls can chain, the opt methods read values with coercion and
 * fallbacks, names lists the keys as an ArrayParse, and optWrapObject gives the underlying object.
 */
package com.xh.common.parse;

public interface ObjectParse {
    int length();

    ObjectParse put(String name, boolean value);

    ObjectParse put(String name, double value);

    ObjectParse put(String name, int value);

    ObjectParse put(String name, long value);

    ObjectParse put(String name, Object value);

    Object remove(String name);

    boolean isNull(String name);

    boolean has(String name);

    Object opt(String name);

    boolean optBoolean(String name);

    boolean optBoolean(String name, boolean fallback);

    double optDouble(String name);

    double optDouble(String name, double fallback);

    int optInt(String name);

    int optInt(String name, int fallback);

    long optLong(String name);

    long optLong(String name, long fallback);

    String optString(String name);

    String optString(String name, String fallback);

    ArrayParse optJSONArray(String name);

    ObjectParse optJSONObject(String name);

    ArrayParse names();

    Object optWrapObject();
}
