// Stand-in for a Firebase Performance provider: gives the RemoteConfigManager.
package com.google.android.gms.internal.ads;

import com.google.firebase.perf.config.RemoteConfigManager;

import inject.ValueProvider;

public final class ji0 extends ValueProvider<RemoteConfigManager> {

  public ji0(RemoteConfigManager value) {
    super(value);
  }
}
