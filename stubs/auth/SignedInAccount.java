// Stand-in for the sign-in service's signed-in user and account.
package auth;

public final class SignedInAccount {

  public final String displayName;

  public SignedInAccount(String displayName) {
    this.displayName = displayName;
  }
}
