/*
 * A singleton that writes to Android's log under one fixed tag, which AnalyticsEventAwaiterTest
 * filters on to check what was logged.
 */
package util;

import android.util.Log;

/**
 * The log that AnalyticsEventAwaiter writes to.
 */
public final class Logger {

  public static final Logger INSTANCE = new Logger();

  public static final String TAG = "FirebaseCrashlytics";

  public void debug(String message) {
    Log.d(TAG, message);
  }

  public void warn(String message, Throwable error) {
    Log.w(TAG, message, error);
  }
}
