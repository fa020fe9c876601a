package app.network.gson;

import e.f.b.x;

import java.io.IOException;

import l.f0;

import o.f_2;

final class GsonResponseBodyConverter<T> implements f_2<f0, T> {
    private final e.f.b.f_2 gson;
    private final x<T> adapter;

    GsonResponseBodyConverter(e.f.b.f_2 gson, x<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(f0 value) throws IOException {
        e.f.b.c0.a jsonReader = gson.a(value.e());
        try {
            T result = adapter.a(jsonReader);
            return result;
        } finally {
            value.close();
        }
    }
}
