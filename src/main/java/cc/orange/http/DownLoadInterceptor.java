/*
 * Logs HTTP traffic to logcat under the tag okhttp as an OkHttp interceptor. The level is read
 * once per call, so a setLevel from another thread applies from the next request. At NONE the
 * request passes straight through.
 */
package cc.orange.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its response: BASIC the request line and the status, HEADERS also the
 * headers, BODY also text and JSON bodies (other bodies, such as uploads, are left out).
 */
public class DownLoadInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final String TAG = "okhttp";
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = this.level;
        if (level == Level.NONE) return chain.proceed(request);
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) Log.d(TAG, request.headers().toString());
        RequestBody body = request.body();
        // Copies the body into a separate Buffer to print it. Multipart uploads and files fail
        // isText and are skipped.
        if (level == Level.BODY && body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The time is in milliseconds, for example 250000000 ns / 1000000 = 250 ms, and covers the
        // rest of the chain including the network.
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level != Level.BASIC) Log.d(TAG, response.headers().toString());
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            // peekBody reads at most 1 MiB into a copy, so the caller can still read the response
            // body. Longer bodies are cut off at that size in the log.
            Log.d(TAG, response.peekBody(1024 * 1024).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json"));
    }
}
