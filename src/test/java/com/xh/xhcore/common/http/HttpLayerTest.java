/*
 * Drives XHHttpBaseReq.requestWithKZ against a local com.sun HttpServer and checks that each kind
 * of failure reaches the callback's failed method with the expected code and message. setUp fills
 * static fields of XhBaseApplication, including the private URL root map set by reflection. It
 * then starts the server on a free loopback port and stores that address in the xh.server system
 * property; tearDown stops the server and clears the property. request turns the asynchronous
 * callback into a string, which await collects by pumping the main looper.
 */
package com.xh.xhcore.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {
    /**
     * Created and started in setUp for each test, and stopped in tearDown.
     */
    private HttpServer mServer;

    static class Bean {
        int iStudentId = 7;
        String sContent = "你好";
    }

    @Before
    public void setUp() throws Exception {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        XhBaseApplication.sSessionId = "sess-1";
        XhBaseApplication.sUserId = "42";
        Map<String, String> roots = new HashMap<>();
        roots.put("SA102002", "http://prod-host.example/course");
        // The field is reached by reflection and made accessible first; set(null, ...) works only
        // because the field is static.
        Field f = XhBaseApplication.class.getDeclaredField("mUrlRootMap");
        f.setAccessible(true);
        f.set(null, roots);
        // Port 0 lets the system choose a free port, which is read back when the property is set
        // below.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HTTP 200 with a JSON body whose r is 401; the test expects r to come back as the code
        // and i as the message.
        mServer.createContext("/course/denied", ex -> answer(ex, 200, "{\"r\":401,\"i\":\"会话失效\",\"m\":\"x\"}".getBytes(StandardCharsets.UTF_8)));
        mServer.createContext("/course/garbage", ex -> answer(ex, 200, "<html>".getBytes(StandardCharsets.UTF_8)));
        // An empty body goes out with length -1, so this 500 carries no body at all.
        mServer.createContext("/course/boom", ex -> answer(ex, 500, new byte[0]));
        mServer.start();
        System.setProperty("xh.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        System.clearProperty("xh.server");
    }

    @Test
    public void failuresGiveCodeAndMessage() throws IOException {
        // The trailing main comes from thread() and shows that the callback ran on the main
        // looper.
        assertEquals("failed 401 会话失效 main", request("SA102002", "/denied"));
        assertEquals("failed -1 数据解析错误! main", request("SA102002", "/garbage"));
        assertTrue(request("SA102002", "/boom").startsWith("failed " + HttpReq.CODE_HTTP_ERROR + " "));
        // SA999999 is not in the root map, and the server has no /ok context either.
        assertTrue(request("SA999999", "/ok").startsWith("failed " + XHHttpBaseReq.CODE_UNKNOWN_SERVER + " "));
        int closedPort;
        // The socket closes when this block ends, so nothing listens on closedPort and connecting
        // there fails with an IO error.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        System.setProperty("xh.server", "http://127.0.0.1:" + closedPort);
        assertTrue(request("SA102002", "/ok").startsWith("failed " + HttpReq.CODE_IO_ERROR + " "));
    }

    private String request(String server, String path) {
        // Holds the first callback result; null means none has arrived yet.
        final AtomicReference<String> result = new AtomicReference<>();
        XHHttpBaseReq.requestWithKZ(server, path, new Bean(), true, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String d) {
                result.set("success " + d + thread());
            }

            @Override
            public void failed(int code, String msg) {
                result.set("failed " + code + " " + msg + thread());
            }
        });
        return await(result);
    }

    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? " main" : " background";
    }

    private static String await(AtomicReference<String> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null) {
            // The test runs on the Robolectric main thread, so callbacks posted to the main looper
            // run only when it is idled here; without this the loop would wait out the 10 s
            // deadline.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends both the loop and the test.
                fail("no callback");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return result.get();
    }

    private static void answer(HttpExchange ex, int status, byte[] body) throws IOException {
        // HttpExchange takes -1 as no body, while 0 would mean a chunked body of unknown length.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        // Closing the body stream completes the exchange.
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
