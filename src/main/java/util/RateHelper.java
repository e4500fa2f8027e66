package util;

import android.app.Activity;
import android.util.Log;

/**
 * Opens the store page for the menu's rate and feedback buttons, and is the log that
 * AnalyticsEventAwaiter writes to.
 */
public final class RateHelper {

  public static final RateHelper INSTANCE = new RateHelper();

  public static final String TAG = "FirebaseCrashlytics";

  public static void open(Activity activity) {
    rating.RateHelper.rateApp(activity);
  }

  public void debug(String message) {
    Log.d(TAG, message);
  }

  public void warn(String message, Throwable error) {
    Log.w(TAG, message, error);
  }
}
