// Stand-in for Firebase Performance's remote config manager; nothing here calls into it.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
}
