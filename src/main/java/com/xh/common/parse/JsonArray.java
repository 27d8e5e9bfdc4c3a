/*
 * Implements ArrayParse by forwarding every call to one org.json JSONArray held in a field. Text
 * that fails to parse and a null JSONArray both fall back to an empty array. Writes unwrap nested
 * JsonArray and JsonObject wrappers to their org.json values. Nested reads wrap the child value
 * again, sharing it with this array rather than copying it.
 */
package com.xh.common.parse;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArray implements ArrayParse {
    private JSONArray jsonArray;

    public static JsonArray create() {
        return new JsonArray();
    }

    public JsonArray() {
        jsonArray = new JSONArray();
    }

    /**
     * Malformed text, or valid JSON that is not an array such as "{}", makes JSONArray throw. The
     * trace is printed and an empty array replaces it.
     */
    public JsonArray(String jsonString) {
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
    }

    /**
     * Adopts the given array by reference, so later changes on either side are shared. A null
     * argument becomes an empty array instead.
     */
    public JsonArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            this.jsonArray = new JSONArray();
        } else {
            this.jsonArray = jsonArray;
        }
    }

    public JsonArray(Collection copyFrom) {
        jsonArray = new JSONArray(copyFrom);
    }

    @Override
    public int length() {
        return jsonArray.length();
    }

    @Override
    public ArrayParse put(boolean value) {
        jsonArray.put(value);
        return this;
    }

    @Override
    public ArrayParse put(int value) {
        jsonArray.put(value);
        return this;
    }

    @Override
    public ArrayParse put(long value) {
        jsonArray.put(value);
        return this;
    }

    @Override
    public ArrayParse put(Object value) {
        // Wrappers are unwrapped so the array holds the org.json value itself. A stored wrapper
        // would be serialized through its toString as a quoted string rather than as nested JSON.
        if (value != null) {
            if (value instanceof JsonArray) {
                jsonArray.put(((JsonArray) value).optWrapObject());
            } else if (value instanceof JsonObject) {
                jsonArray.put(((JsonObject) value).optWrapObject());
            } else {
                jsonArray.put(value);
            }
        } else {
            jsonArray.put(value);
        }
        return this;
    }

    @Override
    public ArrayParse put(int index, Object value) {
        // This put can throw JSONException, for example for NaN or infinite numbers. The exception
        // is printed and swallowed and this is still returned, so a failed write stays silent.
        try {
            if (value != null) {
                if (value instanceof JsonArray) {
                    jsonArray.put(index, ((JsonArray) value).optWrapObject());
                } else if (value instanceof JsonObject) {
                    jsonArray.put(index, ((JsonObject) value).optWrapObject());
                } else {
                    jsonArray.put(index, value);
                }
            } else {
                jsonArray.put(index, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public boolean isNull(int index) {
        return jsonArray.isNull(index);
    }

    @Override
    public Object opt(int index) {
        return jsonArray.opt(index);
    }

    /**
     * JSONArray.remove exists only from Android API 19, as the annotation records, and an
     * out-of-range index returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public Object remove(int index) {
        return jsonArray.remove(index);
    }

    /**
     * Missing or non-coercible elements yield the org.json defaults: false, NaN, 0 or an empty
     * string. A string element "12" read through optInt gives 12.
     */
    @Override
    public boolean optBoolean(int index) {
        return jsonArray.optBoolean(index);
    }

    @Override
    public boolean optBoolean(int index, boolean fallback) {
        return jsonArray.optBoolean(index, fallback);
    }

    @Override
    public double optDouble(int index) {
        return jsonArray.optDouble(index);
    }

    @Override
    public double optDouble(int index, double fallback) {
        return jsonArray.optDouble(index, fallback);
    }

    @Override
    public int optInt(int index) {
        return jsonArray.optInt(index);
    }

    @Override
    public int optInt(int index, int fallback) {
        return jsonArray.optInt(index, fallback);
    }

    @Override
    public long optLong(int index) {
        return jsonArray.optLong(index);
    }

    @Override
    public long optLong(int index, long fallback) {
        return jsonArray.optLong(index, fallback);
    }

    @Override
    public String optString(int index) {
        return jsonArray.optString(index);
    }

    @Override
    public String optString(int index, String fallback) {
        return jsonArray.optString(index, fallback);
    }

    @Override
    public ArrayParse optJSONArray(int index) {
        JSONArray jsonArray1 = jsonArray.optJSONArray(index);
        return jsonArray1 == null ? null : new JsonArray(jsonArray1);
    }

    @Override
    public ObjectParse optJSONObject(int index) {
        JSONObject jsonObject = jsonArray.optJSONObject(index);
        return jsonObject == null ? null : new JsonObject(jsonObject);
    }

    @Override
    public Object optWrapObject() {
        return jsonArray;
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }
}
