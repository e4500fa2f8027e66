/*
 * Robolectric tests of EventRowMapper's jobs. They cover turning cursor rows into event records,
 * reading a record from JSON, mapping codes to suffixes, and making the A/B testing component for
 * a container.
 */
package app.store.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.MatrixCursor;
import android.util.JsonReader;

import com.google.firebase.abt.component.AbtComponent;

import components.DependencyContainer;

import h2.j_2;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventRowMapperTest {

  private final EventRowMapper mapper = new EventRowMapper();

  private static MatrixCursor rows(Object[]... rows) {
    // The column order matches the values in each row array; _id is carried, but no assertion
    // reads it.
    MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name", "priority", "payload"});
    for (Object[] row : rows) {
      cursor.addRow(row);
    }
    return cursor;
  }

  @Test
  public void applyGivesOneRecordPerRow() {
    // Priority code 2 should give HIGHEST and code 0 should give DEFAULT. A null payload column
    // should give a null payload, not an empty array.
    List<?> records = (List<?>) mapper.apply(rows(
        new Object[] {1, "start", 2, "aGk="},
        new Object[] {2, "stop", 0, null}));

    assertEquals(2, records.size());
    j_2 first = (j_2) records.get(0);
    assertEquals("start", first.name);
    assertSame(r2.a_2.HIGHEST, first.priority);
    assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), first.payload);
    j_2 second = (j_2) records.get(1);
    assertEquals("stop", second.name);
    assertSame(r2.a_2.DEFAULT, second.priority);
    assertNull(second.payload);
  }

  @Test
  public void malformedBase64FailsTheWholeList() {
    MatrixCursor cursor = rows(new Object[] {1, "start", 0, "!!not base64!!"});
    // One undecodable payload makes apply throw IllegalArgumentException rather than return the
    // rows it could read.
    assertThrows(IllegalArgumentException.class, () -> mapper.apply(cursor));
  }

  @Test
  public void bReadsARecordFromJson() throws IOException {
    // The same keys as the cursor columns, written as JSON; priority code 1 gives VERY_LOW.
    j_2 record = (j_2) mapper.b(new JsonReader(new StringReader(
        "{\"name\":\"start\",\"priority\":1,\"payload\":\"aGk=\"}")));
    assertEquals("start", record.name);
    assertSame(r2.a_2.VERY_LOW, record.priority);
    assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), record.payload);
  }

  @Test
  public void suffixForGivesEachCodesSuffixAndThrowsForAnother() {
    // Codes 1 to 6 map, in order, to these suffixes, and suffixes[code - 1] picks the expected
    // one.
    String[] suffixes = {"_as", "_astui", "_astfd", "_asti", "_fs", "_bs"};
    for (int code = 1; code <= 6; code++) {
      assertEquals(suffixes[code - 1], EventRowMapper.suffixFor(code));
    }
    // Code 7 has no suffix, and the lookup fails with NullPointerException instead of returning a
    // default.
    assertThrows(NullPointerException.class, () -> EventRowMapper.suffixFor(7));
  }

  @Test
  public void aMakesTheAbTestingComponentForTheContainer() {
    DependencyContainer container = new DependencyContainer();
    // The mapper also serves as a factory: a(container) gives an AbtComponent holding that very
    // container.
    assertSame(container, ((AbtComponent) mapper.a(container)).container);
  }
}
