// Stand-in for the analytics logger that records the _ae (app exception) event. It writes the
// event to the log and hands it to the listener registered with it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.util.Log;

import app.analytics.AnalyticsEventListener;

public final class ix {

  private AnalyticsEventListener listener;

  public void register(AnalyticsEventListener listener) {
    this.listener = listener;
  }

  /** Logs the _ae event with these parameters. */
  public void b(Bundle params) {
    Log.d("FirebaseAnalytics", "Logging event _ae with params " + params);
    if (listener != null) {
      listener.onEvent(params, "_ae");
    }
  }
}
