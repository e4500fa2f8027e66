/*
 * One abstract method, so a lambda or method reference can implement it.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Sends an analytics event and waits until it is seen.
 */
public interface AnalyticsEventSender {

  void logEventAndWait(Bundle eventPropsBundle);
}
