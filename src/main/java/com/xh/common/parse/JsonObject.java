/*
 * Implements ObjectParse over one org.json JSONObject and forwards each call to it. The put
 * methods catch the JSONException that org.json throws for bad names or numbers, print it, and
 * still return this for chaining. Nested wrappers are unwrapped on write and wrapped again on
 * read, sharing the child value. Text that fails to parse falls back to an empty object.
 */
package com.xh.common.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：对JSON解析的实现
 */

public class JsonObject implements ObjectParse {
    private JSONObject jsonObject;

    public static JsonObject create() {
        return new JsonObject();
    }

    public JsonObject() {
        jsonObject = new JSONObject();
    }

    public JsonObject(String jsonString) {
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
    }

    /**
     * Adopts the given object by reference, with no copy and no null check, so the argument must
     * be non-null and later changes on either side are shared.
     */
    public JsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public int length() {
        return jsonObject.length();
    }

    @Override
    public ObjectParse put(String name, boolean value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * org.json rejects NaN and infinite doubles, so put("x", Double.NaN) prints a JSONException
     * and leaves the object unchanged. A null name fails the same way.
     */
    @Override
    public ObjectParse put(String name, double value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public ObjectParse put(String name, int value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public ObjectParse put(String name, long value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public ObjectParse put(String name, Object value) {
        try {
            if (value != null) {
                if (value instanceof JsonArray) {
                    jsonObject.put(name, ((JsonArray) value).optWrapObject());
                } else if (value instanceof JsonObject) {
                    jsonObject.put(name, ((JsonObject) value).optWrapObject());
                } else {
                    jsonObject.put(name, value);
                }
            } else {
                // For a null value org.json removes any existing mapping for the name instead of
                // storing null, so has(name) is false afterwards.
                jsonObject.put(name, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public Object remove(String name) {
        // Returns the value that was mapped, or null when the name was absent.
        return jsonObject.remove(name);
    }

    /**
     * True both when the name is missing and when it maps to JSONObject.NULL, whereas has is true
     * for any name that is present.
     */
    @Override
    public boolean isNull(String name) {
        return jsonObject.isNull(name);
    }

    @Override
    public boolean has(String name) {
        return jsonObject.has(name);
    }

    @Override
    public Object opt(String name) {
        return jsonObject.opt(name);
    }

    /**
     * Absent or non-coercible values give the org.json defaults: false, NaN, 0 or an empty string.
     * optInt gives 7 for "7" and 0 for "abc".
     */
    @Override
    public boolean optBoolean(String name) {
        return jsonObject.optBoolean(name);
    }

    @Override
    public boolean optBoolean(String name, boolean fallback) {
        return jsonObject.optBoolean(name, fallback);
    }

    @Override
    public double optDouble(String name) {
        return jsonObject.optDouble(name);
    }

    @Override
    public double optDouble(String name, double fallback) {
        return jsonObject.optDouble(name, fallback);
    }

    @Override
    public int optInt(String name) {
        return jsonObject.optInt(name);
    }

    @Override
    public int optInt(String name, int fallback) {
        return jsonObject.optInt(name, fallback);
    }

    @Override
    public long optLong(String name) {
        return jsonObject.optLong(name);
    }

    @Override
    public long optLong(String name, long fallback) {
        return jsonObject.optLong(name, fallback);
    }

    @Override
    public String optString(String name) {
        return jsonObject.optString(name);
    }

    @Override
    public String optString(String name, String fallback) {
        return jsonObject.optString(name, fallback);
    }

    @Override
    public ArrayParse optJSONArray(String name) {
        // The returned wrapper shares the nested array, so changes made through it show up in this
        // object. A missing or non-array value gives null.
        JSONArray jsonArray1 = jsonObject.optJSONArray(name);
        return jsonArray1 == null ? null : new JsonArray(jsonArray1);
    }

    @Override
    public ObjectParse optJSONObject(String name) {
        JSONObject jsonObject1 = jsonObject.optJSONObject(name);
        return jsonObject1 == null ? null : new JsonObject(jsonObject1);
    }

    /**
     * JSONObject.names returns null for an empty object, and the JsonArray constructor turns that
     * null into an empty array, so this method always returns a wrapper.
     */
    @Override
    public ArrayParse names() {
        return new JsonArray(jsonObject.names());
    }

    @Override
    public Object optWrapObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
