/*
 * Gives TypedCallback empty onStart and onProgress, leaving only success and failure to implement.
 */
package app.http;

public abstract  class DefaultCallback<T> extends TypedCallback<T>{

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress) {

    }

}
