/*
 * Sends one analytics event bundle and blocks the caller until an _ae event comes back through
 * onEvent, or a timeout passes. The two methods share the latch field: logEventAndWait sets it and
 * clears it afterwards, onEvent counts it down, and it is null whenever no wait is in progress.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import util.Logger;

import com.google.android.gms.internal.ads.ix;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AnalyticsEventAwaiter implements AnalyticsEventListener, AnalyticsEventSender {

  public final ix analytics;
  public final TimeUnit timeUnit;

  public final Object lock = new Object();

  public CountDownLatch latch;

  public AnalyticsEventAwaiter(
      ix analytics,
      TimeUnit timeUnit) {
    this.analytics = analytics;
    this.timeUnit = timeUnit;
  }

  @Override
  public void logEventAndWait(Bundle eventPropsBundle) {
    // The lock lets only one wait run at a time, so concurrent callers cannot replace each other's
    // latch.
    synchronized (lock) {
      Logger logger = Logger.INSTANCE;
      logger.debug("Logging event _ae to Firebase Analytics with params " + eventPropsBundle);

      // The latch is created before the bundle is handed on, so an _ae callback arriving during
      // that call still counts down.
      latch = new CountDownLatch(1);

      analytics.b(eventPropsBundle);

      logger.debug("Awaiting app exception callback from Analytics...");

      try {
        // Waits at most 500 units of timeUnit, for example half a second with MILLISECONDS; a
        // timeout or an interrupt only logs, and the method returns either way.
        boolean awaitSuccessful = latch.await(500, timeUnit);

        if (awaitSuccessful) {
          logger.debug("App exception callback received from Analytics listener.");
        } else {
          logger.warn(
              "Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
        }
      } catch (InterruptedException e) {
        Log.e(Logger.TAG,
            "Interrupted while awaiting app exception callback from Analytics listener.", null);
      }

      latch = null;
    }
  }

  @Override
  public void onEvent(Bundle bundle, String name) {
    // A single read into a local means a concurrent reset to null between the check and countDown
    // cannot fail.
    CountDownLatch latch = this.latch;
    if (latch == null) {
      // Ignore analytics events that occur before or after we're committed to waiting for the
      // particular one we're looking for.
      return;
    }
    // Only the _ae name releases the waiter; any other event name has no effect.
    if ("_ae".equals(name)) {
      latch.countDown();
    }
  }
}
