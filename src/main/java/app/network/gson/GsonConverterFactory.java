package app.network.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.d0;
import l.f0;

import o.f_2;
import o.s;

/**
 * Gson 转换工厂
 */
public final class GsonConverterFactory extends f_2.a {

    private final e.f.b.f_2 gson;

    /**
     * 创建新的工厂实例
     * 
     * @return 转换工厂
     */
    public static GsonConverterFactory create() {
        return create(new e.f.b.f_2());
    }

    /**
     * 创建新的工厂实例
     * 
     * @param gson gson 实例
     * @return 转换工厂
     */
    public static GsonConverterFactory create(e.f.b.f_2 gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * Rejects null here so every converter built later gets a non-null gson; both create methods
     * route through this constructor.
     */
    private GsonConverterFactory(e.f.b.f_2 gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }



    @Override
    public f_2<?, d0> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, s retrofit) {
        // The adapter is looked up on each call from the declared type, the same lookup the
        // response side uses.
        e.f.b.x<?> adapter = gson.a(e.f.b.b0.a.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<f0, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             s retrofit) {
        e.f.b.x<?> adapter = gson.a(e.f.b.b0.a.b(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
