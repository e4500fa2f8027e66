// Stand-in for the sign-in service: it signs in the device's Google account, and fails when the
// device has none.
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import tasks.PendingTask;

public final class AccountAuth {

  public SignedInAccount currentUser;

  public PendingTask signIn(Context context) {
    Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
    currentUser = accounts.length == 0 ? null : new SignedInAccount(accounts[0].name);
    return new PendingTask(currentUser != null);
  }
}
