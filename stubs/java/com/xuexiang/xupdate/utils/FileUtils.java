package com.xuexiang.xupdate.utils;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for XUpdate's file helpers: only the two MainActivity calls.
 */
public class FileUtils {

    public static String getExtDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
