package com.xh.xhcore.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {
    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private HttpServer mServer;
    private final Map<String, String> mSeen = new ConcurrentHashMap<>();
    private final byte[] mFile = new byte[100 * 1024];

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
        Field f = XhBaseApplication.class.getDeclaredField("mUrlRootMap");
        f.setAccessible(true);
        f.set(null, roots);
        for (int i = 0; i < mFile.length; i++) {
            mFile[i] = (byte) i;
        }

        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/course/ok", ex -> {
            mSeen.put("body", read(ex));
            mSeen.put("auth", ex.getRequestHeaders().getFirst("Authorization"));
            mSeen.put("user", ex.getRequestHeaders().getFirst("UserId"));
            answer(ex, 200, "{\"r\":200,\"i\":\"\",\"m\":\"ok\",\"d\":{\"iStatus\":1,\"list\":[1,2]}}".getBytes(StandardCharsets.UTF_8));
        });
        mServer.createContext("/course/denied", ex -> answer(ex, 200, "{\"r\":401,\"i\":\"会话失效\",\"m\":\"x\"}".getBytes(StandardCharsets.UTF_8)));
        mServer.createContext("/course/garbage", ex -> answer(ex, 200, "<html>".getBytes(StandardCharsets.UTF_8)));
        mServer.createContext("/course/boom", ex -> answer(ex, 500, new byte[0]));
        mServer.createContext("/files/a.zip", ex -> answer(ex, 200, mFile));
        mServer.createContext("/files/batch", ex -> {
            mSeen.put("batch", read(ex));
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream zos = new ZipOutputStream(zip)) {
                for (String entry : new String[]{"0", "1"}) {
                    zos.putNextEntry(new ZipEntry(entry));
                    zos.write(("strokes" + entry).getBytes(StandardCharsets.UTF_8));
                }
            }
            answer(ex, 200, zip.toByteArray());
        });
        mServer.createContext("/upload", ex -> {
            mSeen.put("upload", read(ex));
            answer(ex, 200, "{\"status\":1000,\"message\":\"ok\",\"uploadFileDTO\":{\"fileId\":\"http://files.example/f/1.hw\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        });
        mServer.start();
        System.setProperty("xh.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        System.clearProperty("xh.server");
    }

    @Test
    public void requestSendsBeanAndSessionAndGivesDToSuccessOnMainThread() {
        assertEquals("success {\"iStatus\":1,\"list\":[1,2]} main", request("SA102002", "/ok"));
        assertEquals("{\"iStudentId\":7,\"sContent\":\"你好\"}", mSeen.get("body"));
        assertEquals("Bearer sess-1", mSeen.get("auth"));
        assertEquals("42", mSeen.get("user"));
    }

    @Test
    public void failuresGiveCodeAndMessage() throws IOException {
        assertEquals("failed 401 会话失效 main", request("SA102002", "/denied"));
        assertEquals("failed -1 数据解析错误! main", request("SA102002", "/garbage"));
        assertTrue(request("SA102002", "/boom").startsWith("failed " + HttpReq.CODE_HTTP_ERROR + " "));
        assertTrue(request("SA999999", "/ok").startsWith("failed " + XHHttpBaseReq.CODE_UNKNOWN_SERVER + " "));
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        System.setProperty("xh.server", "http://127.0.0.1:" + closedPort);
        assertTrue(request("SA102002", "/ok").startsWith("failed " + HttpReq.CODE_IO_ERROR + " "));
    }

    @Test
    public void downloadsWriteFilesWithProgress() throws Exception {
        File dest = new File(mTmp.getRoot(), "say/a.zip");
        List<Double> progress = new ArrayList<>();
        assertEquals("success " + dest.getPath(), download("http://files.example/files/a.zip", dest, progress));
        assertArrayEquals(mFile, Files.readAllBytes(dest.toPath()));
        assertEquals(100.0, progress.get(progress.size() - 1), 0.0);

        File missing = new File(mTmp.getRoot(), "say/b.zip");
        assertTrue(download("http://files.example/files/none.zip", missing, progress).startsWith("failed " + HttpReq.CODE_HTTP_ERROR));
        assertFalse(missing.exists());

        String[] urls = {"http://files.example/s/1.txt", "http://files.example/s/2.txt"};
        AtomicReference<String> event = new AtomicReference<>();
        HttpReq.download("http://files.example/files/batch", urls, mTmp.getRoot().getPath(), null, callBack(event));
        assertEquals(HttpReq.CODE_SUCCESS + "", await(event));
        assertEquals("{\"urls\":[\"" + urls[0] + "\",\"" + urls[1] + "\"]}", mSeen.get("batch"));
        for (int i = 0; i < urls.length; i++) {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(urls[i].getBytes(StandardCharsets.UTF_8));
            File f = new File(mTmp.getRoot(), String.format("%032x", new BigInteger(1, md5)) + ".hw");
            assertEquals("strokes" + i, new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void uploadSendsFilePartAndGivesFileId() throws Exception {
        File file = mTmp.newFile("strokes.json");
        Files.write(file.toPath(), "[{\"say_id\":3}]".getBytes(StandardCharsets.UTF_8));
        final AtomicReference<String> result = new AtomicReference<>();
        int id = XHHttpBaseUpload.httpUpload("http://files.example/upload", file.getPath(), "{\"timeout\":60}",
                new XHRequestCallBack.UploadCallBack() {
                    @Override
                    public void success(int eventId, String responseStr) {
                        result.set("success " + responseStr);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        result.set("failed " + code + " " + msg);
                    }
                });
        assertTrue(id > 0);
        assertEquals("success http://files.example/f/1.hw", await(result));
        String body = mSeen.get("upload");
        assertTrue(body, body.contains("name=\"file\"; filename=\"strokes.json\"") && body.contains("\r\n\r\n[{\"say_id\":3}]\r\n"));
    }

    private String request(String server, String path) {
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

    private String download(String url, File dest, final List<Double> progress) {
        final AtomicReference<String> result = new AtomicReference<>();
        XHHttpBaseDownload.httpDownload(url, dest.getPath(), "", new XHRequestCallBack.DownloadCallBack() {
            @Override
            public void success(String savePath) {
                result.set("success " + savePath);
            }

            @Override
            public void failed(int code, String msg) {
                result.set("failed " + code + " " + msg);
            }

            @Override
            public void onProgress(double p) {
                progress.add(p);
            }
        });
        return await(result);
    }

    private static HttpReq.IRequestCallBack callBack(final AtomicReference<String> event) {
        return new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int requestId, int code, String description, String jsonParam) {
                event.set(String.valueOf(code));
            }

            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String jsonParam) {
            }

            @Override
            public void onProgress(int requestId, double total, double current, String jsonParam) {
            }
        };
    }

    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? " main" : " background";
    }

    private static String await(AtomicReference<String> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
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

    private static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
