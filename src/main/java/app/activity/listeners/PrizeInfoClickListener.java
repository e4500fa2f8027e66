/*
 * On each click, plays the click sound and then builds and shows a new prize alert with the promo
 * image, a title, a message and one OK button.
 */
package app.activity.listeners;

import android.view.View;

import android.app.AlertDialog;

import com.ralladex.bumblebee.R;
import com.ralladex.bumblebee.activities.MainActivity;

public final class PrizeInfoClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public PrizeInfoClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.playClickSound();

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setIcon(R.drawable.img_prize_promo);
    builder.setTitle(activity.getString(R.string.dialog_prize_title));
    builder.setMessage(activity.getString(R.string.dialog_prize_message));
    // Being cancelable lets the back key dismiss the dialog as well as OK.
    builder.setCancelable(true);

    PrizeDialogCancelListener cancelListener = new PrizeDialogCancelListener();
    // OK cancels the dialog through its listener; no negative or neutral button is set.
    builder.setPositiveButton(android.R.string.ok, cancelListener);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

}
