// Stand-in for the backend's service layer: what the endpoint groups of server.BackendServer share.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base of an endpoint group: request/answer types and small JSON helpers. Handlers run with the state locked.
 */
abstract class Api {
    static final Gson GSON = new Gson();
    final State mState;

    Api(State state) {
        mState = state;
    }

    /** Puts the group's handlers into routes, keyed by endpoint path (e.g. "/student/course/list"). */
    abstract void register(Map<String, Handler> routes);

    interface Handler {
        /** The d part of the envelope. */
        JsonElement handle(Req q);
    }

    /** A service request of a signed-in student. */
    static class Req {
        final State.Student mStudent;
        final JsonObject mBody;
        /** The server's own address, e.g. http://127.0.0.1:8123. */
        final String mBase;

        Req(State.Student student, JsonObject body, String base) {
            mStudent = student;
            mBody = body;
            mBase = base;
        }
    }

    /** A refused request: r != 200 with the text shown to the user. */
    static class ApiException extends RuntimeException {
        final int mR;

        ApiException(int r, String text) {
            super(text);
            mR = r;
        }
    }

    static ApiException fail(String text) {
        return new ApiException(400, text);
    }

    /**
     * A JSON object from key/value pairs; values go through Gson (null values are left out).
     */
    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    /** An int field sent as a number or as text; 0 when missing or not a number. */
    static int intField(JsonObject o, String key) {
        try {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? 0 : (int) Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A text field; "" when missing. */
    static String stringField(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** The objects of an array field; empty when missing. */
    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
        return list;
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A score as the app shows it: "3", "2.5", "3.89". */
    static String num(float f) {
        float r = Math.round(f * 100) / 100f;
        return r == (int) r ? String.valueOf((int) r) : String.valueOf(r);
    }

    /** A price in fen (as the catalogue has it) as the yuan text the pay screens show, e.g. 1600 → "16.00". */
    static String yuan(int fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    /** An absolute URL for a server path ("/files/..."); other values as they are, null as "". */
    static String abs(Req q, String url) {
        return url == null ? "" : url.startsWith("/") ? q.mBase + url : url;
    }

    static String archiveUrl(Req q, int sayId) {
        return q.mBase + "/files/lesson/say_" + sayId + ".zip";
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }
}
