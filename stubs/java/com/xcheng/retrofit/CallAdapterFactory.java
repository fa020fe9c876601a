// Stand-in for retrofit-helper's CallAdapterFactory (com.xcheng.retrofit, served only by JitPack): lets ApiService
// methods return com.xcheng.retrofit.Call; the HTTP work is Retrofit's and OkHttp's.
package com.xcheng.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends CallAdapter.Factory {
    public static final CallAdapterFactory INSTANCE = new CallAdapterFactory();

    private CallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call.class) return null;
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : Runnable::run;
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call<Object> adapt(retrofit2.Call<Object> delegate) {
                return new RealCall<>(executor, delegate);
            }
        };
    }

    static final class RealCall<T> implements Call<T> {
        private final Executor executor;
        private final retrofit2.Call<T> delegate;

        RealCall(Executor executor, retrofit2.Call<T> delegate) {
            this.executor = executor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(DefaultCallback<T> callback) {
            executor.execute(() -> callback.onStart(this));
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> call, Response<T> response) {
                    T body = response.body();
                    if (response.isSuccessful() && body != null) {
                        executor.execute(() -> callback.onSuccess(RealCall.this, body));
                    } else {
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<T> call, Throwable t) {
                    executor.execute(() -> callback.onError(RealCall.this, new HttpError(String.valueOf(t.getMessage()), t)));
                }
            });
        }
    }
}
