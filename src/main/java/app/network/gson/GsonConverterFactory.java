/*
 * Plugs Gson into Retrofit as a converter factory. For each body type, Retrofit asks
 * requestBodyConverter or responseBodyConverter for a converter. Both methods look up a Gson type
 * adapter for that type and wrap it, together with the shared Gson instance, in a request or
 * response converter. The static create methods are the only way to build a factory, and a null
 * Gson is rejected.
 */
package app.network.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换工厂
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory hands out, so its settings apply to encoding and
     * decoding alike.
     */
    private final Gson gson;

    /**
     * 创建新的工厂实例
     * 
     * @return 转换工厂
     */
    public static GsonConverterFactory create() {
        // Falls back to a Gson with default settings.
        return create(new Gson());
    }

    /**
     * 创建新的工厂实例
     * 
     * @param gson gson 实例
     * @return 转换工厂
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }



    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved when the converter is created, so each later conversion reuses
        // it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
