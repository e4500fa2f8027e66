/*
 * Turns query results into lists of event records and forwards two interface calls to static
 * helpers. apply walks a Cursor row by row, fills a fresh builder per row and collects the built
 * objects. suffixFor maps codes 1 to 6 to fixed suffix strings.
 */
package app.store.events;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.abt.component.AbtRegistrar;

import e6.e_2;
import e6.y_2;

import h2.j_2;
import h2.s_2;

import java.io.IOException;
import java.util.ArrayList;

import o2.z_2;

public final class EventRowMapper implements e_2, z_2.a_2, b_2.a_2 {

    @Override
    public final Object a(y_2 source) {
        return AbtRegistrar.a(source);
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        return b_2.a(reader);
    }

    // Builds one record per row: column 1 is the name, column 2 the priority code,
    // column 3 an optional Base64-encoded payload.
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList records = new ArrayList();
        // Starts from the cursor's current position, so an empty or already-read cursor yields an
        // empty list; the cursor is not closed here.
        while (cursor.moveToNext()) {
            final j_2.a_2 eventRecordBuilder = s_2.a();

            eventRecordBuilder.b(cursor.getString(1));
            eventRecordBuilder.c(r2.a_2.b(cursor.getInt(2)));
            final String textPayload = cursor.getString(3);
            // Stays null when column 3 is SQL NULL, so such records carry no payload.
            byte[] bytePayload = null;

            if (textPayload != null) {
                // Malformed text throws IllegalArgumentException and aborts the whole list.
                bytePayload = Base64.decode(textPayload, Base64.DEFAULT);
            }
            // Set on the field directly; the setter b called above takes the name, not this array.
            eventRecordBuilder.b = bytePayload;

            final Object eventRecord = eventRecordBuilder.a();
            records.add(eventRecord);
        }
        return records;
    }

    public static String suffixFor(int code) {
        String suffix = "";

        switch (code) {
            case 1:
                suffix = "_as";
                break;
            case 2:
                suffix = "_astui";
                break;
            case 3:
                suffix = "_astfd";
                break;
            case 4:
                suffix = "_asti";
                break;
            case 5:
                suffix = "_fs";
                break;
            case 6:
                suffix = "_bs";
                break;
            // Any code outside 1 to 6 throws NullPointerException instead of returning the empty
            // default.
            default:
                throw null;
        }
        return suffix;
    }
}
