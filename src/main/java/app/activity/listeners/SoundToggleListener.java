/*
 * Flips the activity's soundOn flag on each tap, sets the speaker icon to match the new value, and
 * then persists it through saveState.
 */
package app.activity.listeners;

import android.view.View;

import com.ralladex.bumblebee.R;
import com.ralladex.bumblebee.activities.MainActivity;

public final class SoundToggleListener implements View.OnClickListener {

  public final MainActivity activity;

  public SoundToggleListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.soundOn) {
      activity.soundOn = false;
    } else {
      activity.soundOn = true;
      // Only switching sound on refreshes the sound state and plays a click; switching off plays
      // nothing.
      activity.updateSoundState();
      activity.playClickSound();
    }

    activity.soundImage.setImageResource(activity.soundOn ? R.drawable.img_sound_on : R.drawable.img_sound_off);
    activity.saveState();
  }
}
