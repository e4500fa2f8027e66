/*
 * Writes one debug line under the main activity's log tag when ad initialization reports
 * completion, and changes no state in the activity.
 */
package app.activity.listeners;

import android.util.Log;

import adsinit.InitCompleteListener;

import com.ralladex.bumblebee.activities.MainActivity;

public final class AdInitListener implements InitCompleteListener {

  public final MainActivity activity;

  public AdInitListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInitializationComplete() {
    Log.d(activity.tag, "AdMob Ad Initialization Complete");
  }
}
