/*
 * Receives a download's start, integer progress, result path and error message.
 */
package app.callback;

public interface DownloadCallback {

    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(String errorMsg);

    void onStart();
}
