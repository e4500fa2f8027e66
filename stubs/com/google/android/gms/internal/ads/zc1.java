// Stand-in for a Firebase Performance provider: gives the DeferredValue<RemoteConfigHandle>.
package com.google.android.gms.internal.ads;

import providers.DeferredValue;
import remoteconfig.RemoteConfigHandle;

import inject.ValueProvider;

public final class zc1 extends ValueProvider<DeferredValue<RemoteConfigHandle>> {

  public zc1(DeferredValue<RemoteConfigHandle> value) {
    super(value);
  }
}
