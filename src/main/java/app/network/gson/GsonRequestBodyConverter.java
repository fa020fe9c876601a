package app.network.gson;

import e.f.b.c0.d_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import l.d0;
import l.x;

import o.f_2;

final class GsonRequestBodyConverter<T> implements f_2<T, d0> {
    private static final x MEDIA_TYPE = x.b("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final e.f.b.f_2 gson;
    private final e.f.b.x<T> adapter;

    GsonRequestBodyConverter(e.f.b.f_2 gson, e.f.b.x<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public d0 convert(T value) throws IOException {
        m.c_2 buffer = new m.c_2();
        // Encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.D(), UTF_8);
        d_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // jsonWriter must be closed before the buffer is read, because OutputStreamWriter holds
        // encoded bytes until flushed.
        jsonWriter.close();
        return d0.a(MEDIA_TYPE, buffer.r());
    }
}
