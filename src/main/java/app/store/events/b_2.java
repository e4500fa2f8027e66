/*
 * Walks one JSON object key by key, feeding a record builder from s_2.a() and building the record
 * once the object closes. Keys may come in any order, and a missing key leaves that builder slot
 * as the builder had it. The static method a has the same shape as a_2.b, so b_2::a can serve as
 * an a_2.
 */
package app.store.events;

import android.util.Base64;
import android.util.JsonReader;

import h2.j_2;
import h2.s_2;

import java.io.IOException;

/**
 * Reads an event record from JSON: one object with the fields a stored row holds.
 */
public final class b_2 {

    /**
     * Parses one value from a JSON reader.
     */
    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }

    // "name" is the name, "priority" the priority code and the optional "payload" Base64 text;
    // other fields are skipped. The record is built as EventRowMapper.apply builds a row's.
    public static Object a(JsonReader reader) throws IOException {
        final j_2.a_2 eventRecordBuilder = s_2.a();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "name":
                    eventRecordBuilder.b(reader.nextString());
                    break;
                case "priority":
                    eventRecordBuilder.c(r2.a_2.b(reader.nextInt()));
                    break;
                case "payload":
                    // Android's Base64.decode throws IllegalArgumentException on malformed text,
                    // and that exception leaves this method unchanged.
                    eventRecordBuilder.b = Base64.decode(reader.nextString(), Base64.DEFAULT);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return eventRecordBuilder.a();
    }
}
