package org.xutils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for xUtils3's HTTP manager: a GET handed on to OkHttp, the body delivered as a String on the main
 * thread. As in xUtils, an exception thrown by onSuccess reaches onError with isOnCallback true, and
 * onFinished comes last.
 */
public class HttpManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(RequestParams params, Callback.CommonCallback<String> callback) {
        client.newCall(new Request.Builder().url(params.getUri()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        deliver(callback, body.string(), null);
                    } else {
                        deliver(callback, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private void deliver(Callback.CommonCallback<String> callback, String result, Throwable error) {
        mainHandler.post(() -> {
            if (error != null) {
                callback.onError(error, false);
            } else {
                try {
                    callback.onSuccess(result);
                } catch (Throwable t) {
                    callback.onError(t, true);
                }
            }
            callback.onFinished();
        });
    }
}
