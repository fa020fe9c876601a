/*
 * Builds the app's HTTP stack. createClient returns a standalone OkHttpClient with 60-second
 * timeouts and a TLS socket factory. initRetrofit builds its own client and installs a Retrofit in
 * the shared static RetrofitFactory.DEFAULT, replacing any earlier value.
 */
package cc.orange.http;

import android.os.Handler;
import android.os.Looper;

import com.xcheng.retrofit.RetrofitFactory;
import com.xcheng.retrofit.CallAdapterFactory;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitClient {
    public static OkHttpClient createClient() {
        try {
            // 配置SSL上下文，使用系统默认的证书校验
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key and trust managers make the context fall back to the installed default
            // managers.
            sslContext.init(null, null, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // 配置OkHttpClient
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS) // 设置连接建立超时时间
                    .readTimeout(60, TimeUnit.SECONDS) // 设置读取数据超时时间
                    .writeTimeout(60, TimeUnit.SECONDS) // 设置写入数据超时时间
                    .callTimeout(60, TimeUnit.SECONDS); // 设置请求总时间超时时间
            builder.sslSocketFactory(sslSocketFactory);

            return builder.build();
        } catch (Exception e) {
            // Checked setup errors from SSLContext are rethrown unchecked, so callers need no try
            // block.
            throw new RuntimeException(e);
        }
    }

    /**
     * The API's address: the fixed one unless the system property "treehole.api.url" gives another.
     */
    public static void initRetrofit() {
        // 配置OkHttp的拦截器
        DownLoadInterceptor downLoadInterceptor = new DownLoadInterceptor();
        downLoadInterceptor.setLevel(DownLoadInterceptor.Level.BODY);

        // This client is built separately from createClient, so it keeps OkHttp's default SSL
        // setup.
        OkHttpClient callFactory = new OkHttpClient.Builder()
                .addNetworkInterceptor(downLoadInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS) // 设置连接建立超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS) // 设置请求总时间超时时间
                .build();

        // Callbacks are posted through a main-looper Handler, so code in callbacks such as the
        // activities' onSuccess can update views directly.
        RetrofitFactory.DEFAULT = new Retrofit.Builder()
                .baseUrl(System.getProperty("treehole.api.url", "http://203.0.113.10:8085"))
                .callFactory(callFactory)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(CallAdapterFactory.INSTANCE) // 添加Retrofit Call适配器
                .addConverterFactory(MyGsonConverterFactory.create())// 添加JSON转换器
                .build();
    }

}
