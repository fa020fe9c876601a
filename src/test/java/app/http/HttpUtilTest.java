/*
 * Exercises HttpUtil's get, post, upload and download against a JDK HttpServer on a free loopback
 * port, created fresh for each test. The server logs each request's method, URI, Content-Type and
 * body into received and picks its reply by path. Recorder captures the callbacks, and await polls
 * for completion while draining the Robolectric main looper so posted callbacks run. The tests pin
 * down callback order, parsing into the callback's type, multipart and query layout, 307
 * redirects, and which failure message each error produces.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * The field names and types match the server's default JSON reply: id 7 and name tom.
     */
    static class User {
        int id;
        String name;
    }

    /** Records the callbacks in the order the main thread gets them. */
    static class Recorder<T> extends DefaultCallback<T> {
        final List<String> events = new ArrayList<>();
        volatile T result;
        /**
         * Both final callbacks set done, and await polls it.
         */
        volatile boolean done;

        @Override public void onStart() { events.add("start"); }
        @Override public void onProgress(int progress) { events.add("progress " + progress); }
        /**
         * The result is stored before done is set, so once await sees done, the parsed value is
         * already in place.
         */
        @Override public void onSuccess(T result) { this.result = result; events.add("success"); done = true; }
        @Override public void onFailure(String errorMsg) { events.add("failure " + errorMsg); done = true; }
    }

    private HttpServer server;
    private String base;
    /**
     * Synchronized because the server's handler threads append to it while the test thread reads
     * it. It is an instance field, so each test starts with an empty list.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + new String(body, StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            // /moved answers 307 with Location /up. A 307 keeps the method and body, so the client
            // should re-post to /up.
            if (path.equals("/moved")) exchange.getResponseHeaders().add("Location", "/up");
            // /file sends 3000 zero bytes. /bad and /gone send "<html>", which cannot be parsed as
            // JSON.
            byte[] reply = path.equals("/file") ? new byte[3000]
                    : path.equals("/bad") || path.equals("/gone") ? "<html>".getBytes()
                    : "{\"id\":7,\"name\":\"tom\"}".getBytes();
            // /cut promises 3000 bytes and drops the connection after the first few.
            exchange.sendResponseHeaders(path.equals("/gone") ? 404 : path.equals("/moved") ? 307 : 200,
                    path.equals("/cut") ? 3000 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(Recorder<?> recorder) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s. Each round idles the main looper so callbacks
        // posted from HttpUtil's threads get to run.
        for (int i = 0; i < 1000 && !recorder.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", recorder.done);
    }

    @Test
    public void postSendsFormPartsAndParsesReplyIntoCallbackType() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", "tom");
        // The empty braces make an anonymous subclass, so the type argument User is kept in its
        // generic superclass and can be read at run time. A plain new Recorder<User>() would erase
        // it.
        Recorder<User> cb = new Recorder<User>() {};
        HttpUtil.post(base + "/user", params, cb);
        await(cb);
        // A post reports no progress: exactly start, then success.
        assertEquals(List.of("start", "success"), cb.events);
        assertEquals(7, cb.result.id);
        assertEquals("tom", cb.result.name);
        String request = received.get(0);
        assertTrue(request, request.startsWith("POST /user\nmultipart/form-data"));
        assertTrue(request, request.contains("name=\"name\"") && request.contains("tom"));

        // An empty parameter map must still send a request and get the reply parsed.
        Recorder<User> empty = new Recorder<User>() {};
        HttpUtil.post(base + "/user", new LinkedHashMap<>(), empty);
        await(empty);
        assertEquals(7, empty.result.id);
    }

    @Test
    public void getAppendsQueryAndGivesRawTextToStringCallback() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "2");
        Recorder<String> cb = new Recorder<String>() {};
        HttpUtil.get(base + "/q", params, cb);
        await(cb);
        assertEquals("{\"id\":7,\"name\":\"tom\"}", cb.result);
        // The pairs keep the LinkedHashMap's order, and the query ends with a trailing "&" before
        // the newline the server log adds.
        assertTrue(received.get(0), received.get(0).startsWith("GET /q?a=1&b=2&\n"));
    }

    @Test
    public void failuresAreReported() throws Exception {
        // A 404 and a truncated body must both end in the download failure message. Only the last
        // event is checked, since progress may come before it.
        for (String path : List.of("/gone", "/cut")) {
            Recorder<File> broken = new Recorder<File>() {};
            HttpUtil.download(base + path, new File(RuntimeEnvironment.getApplication().getCacheDir(), "y"), broken);
            await(broken);
            assertEquals(path, "failure 下载失败", broken.events.get(broken.events.size() - 1));
        }

        Recorder<User> refused = new Recorder<User>() {};
        // With the server stopped, the connection is refused: a get then reports start and the
        // request failure message.
        server.stop(0);
        HttpUtil.get(base + "/q", new LinkedHashMap<>(), refused);
        await(refused);
        assertEquals(List.of("start", "failure 请求出错"), refused.events);

        Recorder<File> download = new Recorder<File>() {};
        HttpUtil.download(base + "/file", new File(RuntimeEnvironment.getApplication().getCacheDir(), "x"), download);
        await(download);
        // With the server still down, a download fails before any progress event.
        assertEquals(List.of("start", "failure 下载失败"), download.events);
    }

    @Test
    public void unparsableReplyGivesNullResult() throws Exception {
        Recorder<User> cb = new Recorder<User>() {};
        HttpUtil.get(base + "/bad", new LinkedHashMap<>(), cb);
        await(cb);
        // /bad returns 200, but "<html>" cannot become a User, so no result is stored and the
        // request failure is reported.
        assertEquals(null, cb.result);
        assertEquals(List.of("start", "failure 请求出错"), cb.events);
    }

    @Test
    public void uploadSendsFilesAndParamsWithProgress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes());
        Recorder<User> cb = new Recorder<User>() {};
        HttpUtil.upload(base + "/up", List.of(file), Map.of("uid", "9"), cb);
        await(cb);
        assertEquals("start", cb.events.get(0));
        // Progress reaches 100 as the second-to-last event, just before success.
        assertEquals("progress 100", cb.events.get(cb.events.size() - 2));
        assertEquals(7, cb.result.id);
        String request = received.get(0);
        assertTrue(request, request.startsWith("POST /up\nmultipart/form-data"));
        assertTrue(request, request.contains("name=\"file\"; filename=\"photo.jpg\"") && request.contains("JPEGDATA"));
        // The file part must come before the plain parameters in the multipart body.
        assertTrue(request, request.indexOf("JPEGDATA") < request.indexOf("name=\"uid\""));

        Recorder<User> moved = new Recorder<User>() {};
        // Null parameters are accepted.
        HttpUtil.upload(base + "/moved", List.of(file), null, moved);
        await(moved);
        assertEquals(7, moved.result.id);
        // Index 0 is the first upload to /up, 1 is the post to /moved, and 2 is the redirected
        // re-post to /up carrying the file again.
        assertTrue(received.get(2), received.get(2).startsWith("POST /up\n") && received.get(2).contains("JPEGDATA"));
    }

    @Test
    public void downloadWritesFileIntoNewDirectoryWithProgress() throws Exception {
        // The directories new/dir do not exist yet, so the download must create them.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new/dir/a.bin");
        Recorder<File> cb = new Recorder<File>() {};
        HttpUtil.download(base + "/file", file, cb);
        await(cb);
        assertEquals(file, cb.result);
        // The file matches the 3000 bytes the server sends for /file.
        assertEquals(3000, file.length());
        assertEquals("start", cb.events.get(0));
        assertEquals(List.of("progress 100", "success"), cb.events.subList(cb.events.size() - 2, cb.events.size()));
    }
}
