// Stand-in for retrofit-helper's HttpError (com.xcheng.retrofit, served only by JitPack): why a call failed.
package com.xcheng.retrofit;

public final class HttpError extends RuntimeException {
    public HttpError(String msg, Throwable cause) {
        super(msg, cause);
    }
}
