/*
 * Wraps one shared OkHttpClient for form POST, query-string GET, multipart upload with progress,
 * and file download. Each method returns silently on an empty url, creates the client on first
 * use, posts onStart to mainHandler and then enqueues the call, so network work runs on OkHttp's
 * threads while callbacks run on mainHandler's thread. post, get and upload share toCallback,
 * which hands the body text over raw or parsed by Gson into the callback's resolved type; download
 * writes the bytes to a file itself.
 */
package app.http;

import android.os.Handler;

import androidx.annotation.Nullable;

import app.permission.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.Gson;

/**
 * Callbacks from here are posted to mainHandler.
 */
public class HttpUtil {
    /**
     * new Handler() binds to the looper of the thread that first initializes this class, and
     * throws if that thread has none, so every posted callback runs on that thread.
     */
    private static Handler mainHandler = new Handler();
    /**
     * Created on first use by any request method, then reused by all later calls.
     */
    private static  OkHttpClient client;

    /**
     * params must not be null; an empty map sends an empty form. An empty url returns without
     * calling any callback.
     */
    public static <T> void post(String url, Map<String,String> params, DefaultCallback<T> callback){
        if(url.isEmpty())
            return;
        if(client == null){
            client = new OkHttpClient();
        }
        MultipartBody.Builder formBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for(Map.Entry<String,String> param : params.entrySet()){
            formBody.addFormDataPart(param.getKey(),param.getValue());
        }
        LogUtil.log("request:"+url);
        // onStart is posted before the call is enqueued, so it sits in the queue ahead of every
        // progress or result posted later from OkHttp's thread.
        mainHandler.post(()->{
            callback.onStart();
        });
        // An empty map sends an empty FormBody instead, because OkHttp's
        // MultipartBody.Builder.build() rejects a body with no parts.
        client.newCall( new Request.Builder().url(url).post(params.isEmpty() ? new FormBody.Builder().build() : formBody.build()).build()).enqueue( toCallback(callback));
    }

    public static <T> void get(String url, Map<String,String> params, DefaultCallback<T> callback){
        if(url.isEmpty())
            return;
        if(client == null){
            client = new OkHttpClient();
        }
        if(!params.isEmpty()){
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for(String key : params.keySet()){
                sb.append(key);
                sb.append("=");
                sb.append( params.get(key) );
                sb.append("&");
            }
            url = sb.toString();
        }
        LogUtil.log("request:"+url);
        mainHandler.post(()->{
            callback.onStart();
        });
        client.newCall( new Request.Builder().url(url).get().build()).enqueue(toCallback(callback));
    }

    public static <T> void upload(String url, List<File> files, @Nullable Map<String,String> params, DefaultCallback<T> callback){
        if(url.isEmpty())
            return;
        if(client == null){
            client = new OkHttpClient();
        }
        // 创建MultipartBody.Builder
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes a part named file carrying its own file name, so several files arrive
        // as repeated file fields.
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        if(params != null && !params.isEmpty()){
            for(Map.Entry<String,String> param : params.entrySet()){
                builder.addFormDataPart(param.getKey(),param.getValue());
            }
        }
        // Reports a percentage after each chunk written to the network; the end flag is ignored,
        // and each value is posted so onProgress runs on mainHandler's thread.
        ProgressRequestBody progressBody = new ProgressRequestBody( builder.build(), (progress,end )->{
            mainHandler.post(()->{
                callback.onProgress(progress);
            });
        });
        LogUtil.log("request:"+url);
        mainHandler.post(()->{
            callback.onStart();
        });
        // 创建Request,传入上面包装过的RequestBody
        Request request = new Request.Builder().url(url).post(progressBody).build();
        client.newCall( request ).enqueue(toCallback(callback));
    }


    /**
     * Uses its own Callback instead of toCallback because the body is written to file, not read as
     * text; success hands back the same File object.
     */
    public static void download(String url,File file,DefaultCallback<File> callback){
        if(url.isEmpty())
            return;
        if(client == null){
            client = new OkHttpClient();
        }
        mainHandler.post(()->{
            callback.onStart();
        });
        LogUtil.log("request:"+url);
        client.newCall( new Request.Builder().url(url).get().build()).enqueue(
           new Callback() {

               @Override
               public void onFailure(Call call, IOException e) {
                   mainHandler.post(()->{
                      callback.onFailure("下载失败");
                   });
                   LogUtil.log(e.getMessage());
               }

               @Override
               public void onResponse(Call call, Response response) {
                   InputStream inputStream = response.body().byteStream();
                   FileOutputStream fileOutputStream = null;
                   // Creates missing parent folders first; file must have a parent path, since
                   // getParentFile() is dereferenced.
                   if(!file.getParentFile().exists()){
                       file.getParentFile().mkdirs();
                   }
                   try {
                       // Checked inside the try so an error status takes the catch below and the
                       // finally still closes the response.
                       if (!response.isSuccessful()) {
                           throw new IOException("HTTP " + response.code());
                       }
                       byte[] buffer = new byte[1024];
                       int len = 0;
                       fileOutputStream = new FileOutputStream(file);
                       long total = 0;
                       // Reads up to 1024 bytes at a time, writing, flushing and posting one
                       // progress value per chunk.
                       while ((len = inputStream.read(buffer)) != -1) {
                           fileOutputStream.write(buffer, 0, len);
                           fileOutputStream.flush();
                           total += len;
                           // Percent of the declared length: 2048 of 4096 bytes gives
                           // 2048*100/4096 = 50; total is a long, so total*100 stays exact past
                           // about 21 MB, where an int would overflow.
                           int progress = (int) (total*100/response.body().contentLength());
                           mainHandler.post(()->{
                              callback.onProgress(progress);
                           });
                       }
                       // Posted once read() returns -1, so onSuccess follows the last progress
                       // value in the queue.
                       mainHandler.post(()->{
                          callback.onSuccess(file);
                       });
                   } catch (IOException e) {
                       // An error status, or an IOException while reading or writing, is reported
                       // as a failed download.
                       onFailure(call, e);
                   } finally {
                       response.close();
                       if (fileOutputStream != null) {
                           try {
                               fileOutputStream.close();
                           } catch (IOException e) {
                               e.printStackTrace();
                           }
                       }
                   }
               }
           }
        );
    }
    /**
     * Adapts a typed callback to OkHttp: transport errors post a fixed failure message, and every
     * response, whatever its status code, has its body read as text and logged.
     */
    private static <T> Callback toCallback(DefaultCallback<T> callback){
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(()->{
                    callback.onFailure("请求出错");
                });
                LogUtil.log(e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                 LogUtil.log("response:"+result);

                try{
                    // String callbacks receive the raw text. Any other type is parsed here, with
                    // Gson and callback.type, so a parse error reaches the catch below.
                    if(callback.type == String.class){
                        mainHandler.post(()->{
                            callback.onSuccess((T)result);
                        });
                    }else{
                        T parsed = new Gson().fromJson(result,callback.type);
                        mainHandler.post(()->{
                            callback.onSuccess(parsed);
                        });
                    }

                }catch (Exception e){
                    // A Gson error and any other exception end here with the same message as a
                    // transport failure, so the callback cannot tell them apart.
                    e.printStackTrace();
                    mainHandler.post(()->{
                        callback.onFailure("请求出错");
                    });
                }
            }
        };
    }
}
