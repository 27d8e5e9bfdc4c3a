/*
 * Parses one envelope into four fields that are read through getters. Fields are not reset between
 * calls, so after a throw they hold what the latest parse reached.
 */
package com.xh.xhcore.common.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the server envelope {"r":int,"i":text shown on failure,"m":message,"d":payload}; r 200 is
 * success. The payload is kept as JSON text.
 */
public class XhJsonParse {
    private int mR;
    private String mI;
    private String mM;
    private String mD;

    /**
     * Throws when json is not an envelope object with a numeric r. i and m are read before r,
     * so a caller may still show them after a failure.
     */
    public void parseDataWithKZ(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        mI = optString(root, "i");
        mM = optString(root, "m");
        JsonElement d = root.get("d");
        // d is stored as re-serialised by Gson, so {"d":{"a":1}} gives the text {"a":1}, and a
        // string d keeps its quotes.
        mD = d == null || d.isJsonNull() ? null : d.toString();
        JsonElement r = root.get("r");
        if (r == null || r.isJsonNull()) {
            throw new IllegalArgumentException("no r in " + json);
        }
        // getAsInt throws on a non-numeric r, for example "r":"abc".
        mR = r.getAsInt();
    }

    private static String optString(JsonObject root, String key) {
        JsonElement e = root.get(key);
        // Missing or null keys give an empty string rather than null. An object value makes
        // getAsString throw.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public int getR() {
        return mR;
    }

    public String getI() {
        return mI;
    }

    public String getM() {
        return mM;
    }

    /**
     * The d part as JSON text, or null when absent.
     */
    public String getD() {
        return mD;
    }
}
