// Stand-in for retrofit-helper's RetrofitFactory (com.xcheng.retrofit, served only by JitPack): holds the app's Retrofit.
package com.xcheng.retrofit;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static volatile Retrofit DEFAULT;

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service) {
        if (DEFAULT == null) throw new IllegalStateException("DEFAULT == null");
        return DEFAULT.create(service);
    }
}
