// Stand-in for the app's backend (course service, common service and file server), for tests and the start command.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP backend on a loopback port, state in memory from seed.json. Service requests arrive as
 * /course/&lt;path&gt; and /course/common/&lt;path&gt; (POST, Gson JSON of the request bean) and need
 * "Authorization: Bearer &lt;session&gt;" and "UserId: &lt;uid&gt;" of a seeded student; they are answered with the
 * envelope {"r":200,"i":"","m":"","d":payload} (r != 200 and a text in i on failure).
 */
public class BackendServer {
    private final State mState = State.load();
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final String mUrl;
    private final Map<String, Api.Handler> mRoutes = new HashMap<>();
    private final FileApi mFiles;

    private BackendServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
        new CourseApi(mState).register(mRoutes);
        new MineApi(mState).register(mRoutes);
        new HomeworkApi(mState).register(mRoutes);
        mFiles = new FileApi(mState, mUrl);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** "http://127.0.0.1:PORT", the value for the app's xh.server setting. */
    public String url() {
        return mUrl;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The server's state, for assertions; lock it while reading during requests. */
    public State state() {
        return mState;
    }

    /** A seeded student (0 has done the entrance test, 1 has not): the launcher hands over id, uid, session, name, userType. */
    public State.Student student(int index) {
        return mState.students.get(index);
    }

    public int schoolId() {
        return mState.school.id;
    }

    /** The body of the last request received at an endpoint path such as "/student/course/save-allot", or null. */
    public JsonObject lastRequest(String path) {
        return mState.lastRequest(path);
    }

    /**
     * Marks an order paid, as the billing side would; nothing in the HTTP API does this.
     */
    public void markOrderPaid(String orderNo) {
        synchronized (mState) {
            for (State.Student s : mState.students) {
                State.MyCourse m = mState.order(s, orderNo);
                if (m != null) {
                    m.payStatus = 1;
                    m.payTime = mState.stamp();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/XHFileServer/") || path.startsWith("/files/") || path.startsWith("/pages/")) {
                mFiles.handle(ex);
                return;
            }
            String endpoint = path.startsWith("/course/common/") ? path.substring(14) : path.startsWith("/course/") ? path.substring(7) : path;
            Api.Handler handler = mRoutes.get(endpoint);
            if (handler == null) {
                send(ex, 404, "text/plain; charset=UTF-8", "没有这个接口: " + path);
                return;
            }
            String body = new String(read(ex), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String uid = ex.getRequestHeaders().getFirst("UserId");
            send(ex, 200, "application/json; charset=UTF-8", call(endpoint, handler, body, auth, uid).toString());
        } catch (RuntimeException | IOException e) {
            send(ex, 500, "text/plain; charset=UTF-8", "服务器错误: " + e);
        } finally {
            ex.close();
        }
    }

    private JsonObject call(String endpoint, Api.Handler handler, String body, String auth, String uid) {
        JsonElement d;
        synchronized (mState) {
            try {
                JsonObject json;
                try {
                    json = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Api.ApiException(400, "请求参数错误");
                }
                mState.mRequests.put(endpoint, json);
                State.Student student = auth == null || uid == null || !auth.startsWith("Bearer ") ? null
                        : mState.studentBySession(auth.substring(7).trim(), uid.trim());
                if (student == null) {
                    throw new Api.ApiException(401, "登录已失效，请重新登录");
                }
                d = handler.handle(new Api.Req(student, json, mUrl));
            } catch (Api.ApiException e) {
                return Api.object("r", e.mR, "i", e.getMessage(), "m", e.getMessage(), "d", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                return Api.object("r", 500, "i", "服务器出错了：" + e, "m", String.valueOf(e), "d", JsonNull.INSTANCE);
            }
        }
        return Api.object("r", 200, "i", "", "m", "", "d", d);
    }

    static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /**
     * Starts the server on the given port (default 8123) and prints its URL.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(server.url());
    }
}
