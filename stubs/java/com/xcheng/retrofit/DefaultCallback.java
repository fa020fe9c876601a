// Stand-in for retrofit-helper's DefaultCallback (com.xcheng.retrofit, served only by JitPack): every method runs on
// Retrofit's callback executor; onSuccess gets a non-null body, onError every failure (network, HTTP status, null body).
package com.xcheng.retrofit;

public abstract class DefaultCallback<T> {
    public abstract void onStart(Call<T> call);

    public abstract void onError(Call<T> call, HttpError error);

    public abstract void onSuccess(Call<T> call, T t);
}
