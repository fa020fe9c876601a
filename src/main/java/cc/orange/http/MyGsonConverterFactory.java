/*
 * Plugs Gson into Retrofit with a token check on each response: the body is first read as an
 * ApiResponse, and if isTokenInva is true the call fails with an IOException instead of yielding
 * the declared type. Request bodies go to app.network.gson.GsonConverterFactory built on the same
 * Gson.
 */
package cc.orange.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import app.network.gson.GsonConverterFactory;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        // Null is refused here so both converters can use the field unchecked.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        public GsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody responseBody) throws IOException {
            try {
                // The body can be read only once, so it is buffered as a String for the two parses
                // below.
                String response = responseBody.string();
                // A null ApiResponse, as from an empty body, skips the token check and goes
                // straight to the typed parse.
                ApiResponse apiResponse = gson.fromJson(response, ApiResponse.class);
                if (apiResponse != null) {
                    if (apiResponse.isTokenInva()) {
                        throw new IOException();
                    } else {
                        return gson.fromJson(response, type);
                    }
                } else {
                    return gson.fromJson(response, type);
                }
            } catch (RuntimeException e) {
                // Gson parse errors are runtime exceptions; wrapping them makes Retrofit report an
                // ordinary call failure.
                throw new IOException(e);
            }
        }
    }


}
