/*
 * Round-trips a Note through the factory's request and response converters. The request body must
 * be UTF-8 JSON with the fields in declaration order and the Chinese text left unescaped, and
 * parsing that JSON back must restore both fields.
 */
package app.network.gson;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;

import java.lang.annotation.Annotation;

public class GsonConverterFactoryTest {
    static class Note {
        String text;
        int likes;
    }

    /**
     * The factory returns wildcard-typed converters, so the casts to concrete types are unchecked.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void requestAndResponseConvertersRoundTrip() throws Exception {
        GsonConverterFactory factory = GsonConverterFactory.create();
        Note note = new Note();
        note.text = "树洞";
        note.likes = 3;

        // Both annotation arrays are empty and the Retrofit argument is null, so each converter is
        // built from the type alone.
        RequestBody body = ((Converter<Note, RequestBody>) factory.requestBodyConverter(Note.class,
                new Annotation[0], new Annotation[0], null)).convert(note);
        assertEquals(MediaType.parse("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String json = buffer.readUtf8();
        assertEquals("{\"text\":\"树洞\",\"likes\":3}", json);

        Note back = (Note) factory.responseBodyConverter(Note.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
        assertEquals("树洞", back.text);
        assertEquals(3, back.likes);
    }
}
