/*
 * Handles the completion of a sign-in task. On success it refreshes the UI with the current auth
 * user and builds a greeting with the account's display name; otherwise it uses the failure text.
 */
package app.activity.listeners;

import com.ralladex.bumblebee.R;
import com.ralladex.bumblebee.activities.MainActivity;

import tasks.CompletionListener;
import tasks.PendingTask;

public final class SignInListener implements CompletionListener {

  public final MainActivity activity;

  public SignInListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(PendingTask task) {
    String message;

    if (task.isSuccessful()) {
      activity.updateUi(activity.auth.currentUser);
      message = activity.getString(R.string.text_signin_success, activity.account.displayName);
    } else {
      message = activity.getString(R.string.text_signin_failed);
    }

    // Both outcomes show their message through showErrorDialog.
    activity.showErrorDialog(message);
  }
}
