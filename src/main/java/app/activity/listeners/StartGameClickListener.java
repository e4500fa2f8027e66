/*
 * Plays a click, starts the game activity, and then finishes the main activity.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.ralladex.bumblebee.activities.GameActivity;
import com.ralladex.bumblebee.activities.MainActivity;

public final class StartGameClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public StartGameClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();
    activity.startActivity(new Intent(activity, GameActivity.class));
    // Finishing takes this menu off the back stack, so backing out of the game does not return to
    // this instance.
    activity.finish();
  }

}
