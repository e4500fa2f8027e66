package app.analytics;

import android.os.Bundle;

/**
 * Called for each analytics event with its parameters and its name.
 */
public interface AnalyticsEventListener {

  /**
   * @param bundle Event's parameters / arguments / properties.
   * @param name Event name / identifier.
   */
  void onEvent(Bundle bundle, String name);
}
