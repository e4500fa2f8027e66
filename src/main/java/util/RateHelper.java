/*
 * Forwards to rating.RateHelper.rateApp, so callers get its store-app-then-web fallback.
 */
package util;

import android.app.Activity;

/**
 * Opens the store page for the menu's rate and feedback buttons.
 */
public final class RateHelper {

  public static void open(Activity activity) {
    rating.RateHelper.rateApp(activity);
  }
}
