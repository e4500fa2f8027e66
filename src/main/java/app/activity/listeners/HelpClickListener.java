/*
 * A help click plays the click sound and then starts the main activity's sign-in, exactly as the
 * options button does.
 */
package app.activity.listeners;

import android.view.View;

import com.ralladex.bumblebee.activities.MainActivity;

public final class HelpClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public HelpClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();
    activity.signIn();
  }

}
