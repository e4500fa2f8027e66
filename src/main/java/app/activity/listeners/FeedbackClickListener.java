/*
 * Plays the main activity's click sound, then opens RateHelper with that activity, the same two
 * steps the rate button performs.
 */
package app.activity.listeners;

import android.view.View;

import util.RateHelper;

import com.ralladex.bumblebee.activities.MainActivity;

public final class FeedbackClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public FeedbackClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();
    RateHelper.open(activity);
  }
}
