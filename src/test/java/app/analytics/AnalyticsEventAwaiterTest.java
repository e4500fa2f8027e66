/*
 * Runs the awaiter against a fresh ix under Robolectric. Each wait is judged only by the message
 * Logger wrote under its tag: a callback message when a matching event arrives, and a timeout
 * message otherwise.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ix;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventAwaiterTest {

  private final ix analytics = new ix();
  private final AnalyticsEventAwaiter awaiter =
      new AnalyticsEventAwaiter(analytics, TimeUnit.MILLISECONDS);

  /**
   * An exact match against the Robolectric-captured log lines for Logger's tag.
   */
  private static boolean logged(String message) {
    return ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
        .anyMatch(log -> log.msg.equals(message));
  }

  @Test
  public void theAeEventReleasesTheWait() {
    // Registering the awaiter itself lets the event logged during the wait come straight back to
    // it.
    analytics.register(awaiter);
    awaiter.logEventAndWait(new Bundle());
    assertTrue(logged("App exception callback received from Analytics listener."));
  }

  @Test
  public void withNoListenerTheWaitTimesOut() {
    awaiter.logEventAndWait(new Bundle());
    assertTrue(logged("Timeout exceeded while awaiting app exception callback from Analytics listener."));
  }

  @Test
  public void anEventOfAnotherNameDoesNotReleaseTheWait() {
    // This listener forwards every event to the awaiter under another name, so an event does
    // arrive, but not the awaited one.
    analytics.register((bundle, name) -> awaiter.onEvent(bundle, "_other"));
    awaiter.logEventAndWait(new Bundle());
    assertTrue(logged("Timeout exceeded while awaiting app exception callback from Analytics listener."));
  }
}
