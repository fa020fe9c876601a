package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Stand-in for XUpdate's download listener. onCompleted returns true to let the library start the install.
 */
public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
