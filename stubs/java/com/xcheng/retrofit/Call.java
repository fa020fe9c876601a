// Stand-in for retrofit-helper's Call (com.xcheng.retrofit, served only by JitPack): an API call run with a DefaultCallback.
package com.xcheng.retrofit;

public interface Call<T> {
    void enqueue(DefaultCallback<T> callback);
}
