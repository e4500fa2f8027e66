// Stand-in for Firebase Performance's session manager; nothing here calls into it.
package com.google.firebase.perf.session;

public final class SessionManager {
}
