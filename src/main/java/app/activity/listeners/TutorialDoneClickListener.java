/*
 * When sound is on, plays the tutorial's click player if one exists, then closes the tutorial
 * activity either way.
 */
package app.activity.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.ralladex.bumblebee.activities.TutorialActivity;

public final class TutorialDoneClickListener implements View.OnClickListener {

  public final TutorialActivity activity;

  public TutorialDoneClickListener(TutorialActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.soundOn) {
      MediaPlayer clickPlayer = activity.clickPlayer;
      // The player is read into a local once and null-checked, so a missing player only skips the
      // sound.
      if (clickPlayer != null) {
        clickPlayer.start();
      }
    }

    activity.finish();
  }
}
