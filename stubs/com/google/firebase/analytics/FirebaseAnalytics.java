// Stand-in for Firebase Analytics. There is no analytics server here: each event is written to
// the log and kept in events, where it can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

  public static final class Param {
    public static final String ITEM_ID = "item_id";
    public static final String CONTENT_TYPE = "content_type";
  }

  private static FirebaseAnalytics instance;

  public final Context context;
  public final List<Bundle> events = new ArrayList<>();

  private FirebaseAnalytics(Context context) {
    this.context = context;
  }

  /** One instance for the application. */
  public static synchronized FirebaseAnalytics getInstance(Context context) {
    Context application = context.getApplicationContext();
    // A new instance replaces the old one whenever the application context changes; the library
    // keeps its first instance.
    if (instance == null || instance.context != application) {
      instance = new FirebaseAnalytics(application);
    }
    return instance;
  }

  public void logEvent(Bundle bundle) {
    Log.d("FirebaseAnalytics", "Logging event " + bundle);
    events.add(bundle);
  }
}
