/*
 * Names the file after the URL's last path segment, or update.apk when that segment is empty, and
 * writes it to the builder's directory, which is the cache directory unless apkCacheDir was set;
 * onStart runs at once on the calling thread, every later call is posted to the main looper, and
 * the installer starts only when onCompleted returns true.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for XUpdate's UpdateManager: downloads an APK with OkHttp into the cache directory and reports
 * start, progress, completion and errors to the listener on the main thread.
 */
public class UpdateManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String apkCacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        context = builder.context;
        apkCacheDir = builder.apkCacheDir;
    }

    public void download(String downloadUrl, OnFileDownloadListener listener) {
        listener.onStart();
        File dir = new File(apkCacheDir);
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        File apkFile = new File(dir, name.isEmpty() ? "update.apk" : name);
        CLIENT.newCall(new Request.Builder().url(downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    dir.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            float progress = total > 0 ? done / (float) total : 0;
                            mainHandler.post(() -> listener.onProgress(progress, total));
                        }
                    }
                    mainHandler.post(() -> {
                        if (listener.onCompleted(apkFile)) {
                            _XUpdate.startInstallApk(context, apkFile);
                        }
                    });
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }
        });
    }

    public static class Builder {

        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
            apkCacheDir = context.getCacheDir().getPath();
        }

        /** Whether the download may go on in the background; this stand-in always downloads off the main thread. */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            return this;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
