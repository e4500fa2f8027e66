// Stand-in for a Firebase Performance provider: gives the SessionManager.
package sessions;

import com.google.firebase.perf.session.SessionManager;

import inject.ValueProvider;

public final class SessionSupplier extends ValueProvider<SessionManager> {

  public SessionSupplier(SessionManager value) {
    super(value);
  }
}
