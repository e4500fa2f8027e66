/*
 * Plays the click sound and then opens RateHelper with the main activity; the feedback button runs
 * the same two calls.
 */
package app.activity.listeners;

import android.view.View;

import util.RateHelper;

import com.ralladex.bumblebee.activities.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public RateAppClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();
    RateHelper.open(activity);
  }
}
