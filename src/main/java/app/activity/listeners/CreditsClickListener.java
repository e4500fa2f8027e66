/*
 * On each click, plays the click sound and then builds and shows a new credits alert with the dark
 * logo, a title, a message and a single OK button.
 */
package app.activity.listeners;

import android.view.View;

import android.app.AlertDialog;

import com.ralladex.bumblebee.R;
import com.ralladex.bumblebee.activities.MainActivity;

public final class CreditsClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public CreditsClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setIcon(R.drawable.img_logo_dark);
    builder.setTitle(activity.getString(R.string.dialog_credits_title));
    builder.setMessage(activity.getString(R.string.dialog_credits_message));
    // Being cancelable lets the back key dismiss the dialog as well as OK.
    builder.setCancelable(true);

    CreditsDialogCancelListener cancelListener = new CreditsDialogCancelListener();
    // OK cancels the dialog through its listener; no negative or neutral button is set.
    builder.setPositiveButton(android.R.string.ok, cancelListener);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

}
