/*
 * Cancels the dialog it is attached to, whichever button index is passed.
 */
package app.activity.listeners;

import android.content.DialogInterface;

public final class CreditsDialogCancelListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
