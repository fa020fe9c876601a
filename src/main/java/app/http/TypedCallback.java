/*
 * Base for response callbacks: the constructor records the type argument a concrete subclass
 * supplies, which HttpUtil reads as type to parse JSON with Gson.
 */
package app.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypedCallback<T> {

    public Type type;

    public TypedCallback(){
          this.type = resolveType(getClass());
    }

    public abstract void onStart();

    public abstract void onProgress(int progress);

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMsg);
    /**
     * Reads the direct generic superclass: new DefaultCallback<User>(){} gives User, while a
     * subclass naming its superclass without a type argument throws.
     */
    static Type resolveType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

}
