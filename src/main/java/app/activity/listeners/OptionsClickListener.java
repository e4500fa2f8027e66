/*
 * An options click plays the click sound, then calls the main activity's signIn, the same steps
 * the help button takes.
 */
package app.activity.listeners;

import android.view.View;

import com.ralladex.bumblebee.activities.MainActivity;

public final class OptionsClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public OptionsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();
    activity.signIn();
  }

}
