// Stand-in for the file server (upload, download, batch download) and the web pages the backend links to.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files live under /files/: uploads (/files/up/N), the seed's stroke files (/files/strokes/NAME), lesson archives
 * built on demand (/files/lesson/say_ID.zip) and the seed's summary voices (/files/voice/NAME.amr). The file server
 * has no session check: the app sends no session headers to it.
 */
class FileApi {
    private final State mState;
    private final String mBase;
    /** Built archives by bank. */
    private final Map<State.Bank, byte[]> mArchives = new HashMap<>();
    private int mNextUpload = 1;

    FileApi(State state, String base) {
        mState = state;
        mBase = base;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/XHFileServer/file/upload/")) {
            upload(ex);
        } else if (path.startsWith("/XHFileServer/file/batch/download/")) {
            batchDownload(ex);
        } else if (path.equals("/pages/reserve-course.html")) {
            BackendServer.send(ex, 200, "text/html; charset=UTF-8", reservePage());
        } else if (path.equals("/pages/pay.html")) {
            String page = payPage(ex.getRequestURI().getQuery());
            BackendServer.send(ex, page == null ? 404 : 200, "text/html; charset=UTF-8", page == null ? "订单不存在" : page);
        } else {
            byte[] file = file(path);
            if (file == null) {
                BackendServer.send(ex, 404, "text/plain; charset=UTF-8", "文件不存在");
            } else {
                BackendServer.send(ex, 200, "application/octet-stream", file);
            }
        }
    }

    /**
     * The file at a /files/ path, or null.
     */
    byte[] file(String path) throws IOException {
        synchronized (mState) {
            if (path.matches("/files/lesson/say_\\d+\\.zip")) {
                State.Bank bank = mState.bankOfSay(Integer.parseInt(path.replaceAll("\\D", "")));
                if (bank != null && !mArchives.containsKey(bank)) {
                    mArchives.put(bank, LessonArchive.build(bank));
                }
                return bank == null ? null : mArchives.get(bank);
            }
            return mState.mFiles.get(path);
        }
    }

    /** Multipart upload, the file in part "file"; answers the file server's own JSON (no envelope). */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = BackendServer.read(ex);
        byte[] file = type == null || !type.contains("boundary=") ? null : filePart(body, type.substring(type.indexOf("boundary=") + 9));
        if (file == null) {
            BackendServer.send(ex, 200, "application/json; charset=UTF-8", "{\"status\":1001,\"message\":\"没有上传文件\"}");
            return;
        }
        String path;
        synchronized (mState) {
            path = "/files/up/" + mNextUpload++;
            mState.mFiles.put(path, file);
        }
        BackendServer.send(ex, 200, "application/json; charset=UTF-8", Api.object("status", 1000, "message", "ok",
                "uploadFileDTO", Api.object("fileId", mBase + path)).toString());
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : text.indexOf(new String(delimiter, StandardCharsets.ISO_8859_1), start + 4);
        if (end < 0) {
            return null;
        }
        byte[] file = new byte[end - start - 4];
        System.arraycopy(body, start + 4, file, 0, file.length);
        return file;
    }

    /** {"urls":[...]} gives a zip whose entry "i" holds the file of urls[i]. */
    private void batchDownload(HttpExchange ex) throws IOException {
        JsonElement urls = JsonParser.parseString(new String(BackendServer.read(ex), StandardCharsets.UTF_8)).getAsJsonObject().get("urls");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; urls != null && i < urls.getAsJsonArray().size(); i++) {
                String url = urls.getAsJsonArray().get(i).getAsString();
                int at = url.indexOf("/files/");
                byte[] file = at < 0 ? null : file(url.substring(at).replaceAll("[?#].*", ""));
                if (file == null) {
                    BackendServer.send(ex, 404, "text/plain; charset=UTF-8", "文件不存在: " + url);
                    return;
                }
                zip.putNextEntry(new ZipEntry(String.valueOf(i)));
                zip.write(file);
                zip.closeEntry();
            }
        }
        BackendServer.send(ex, 200, "application/zip", out.toByteArray());
    }

    private String reservePage() {
        synchronized (mState) {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>预约课程</title></head><body>"
                    + "<h3>预约课程</h3><p>" + mState.school.name + "课外辅导：请告诉班主任" + mState.teacher.name
                    + "孩子想学的科目和方便上课的时间，电话 " + mState.teacher.phone + "。</p>"
                    + "<button id=\"back\" onclick=\"Java.backFromJs()\">返回</button></body></html>";
        }
    }

    /** The scan page of an unpaid order; it only shows the order (billing happens elsewhere). */
    private String payPage(String query) {
        String orderNo = query == null ? "" : query.replaceAll(".*orderNo=([^&]*).*", "$1");
        boolean alipay = query != null && query.contains("way=alipay");
        synchronized (mState) {
            for (State.Student s : mState.students) {
                State.MyCourse m = mState.order(s, orderNo);
                if (m != null) {
                    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>扫码支付</title></head><body><p>订单 " + m.orderNo
                            + "《" + m.title + "》，应付 " + Api.yuan(m.price) + " 元，请用" + (alipay ? "支付宝" : "微信") + "扫码支付。</p></body></html>";
                }
            }
        }
        return null;
    }
}
