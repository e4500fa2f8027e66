// Stand-in for a Firebase Performance provider: gives the GaugeConfig.
package com.google.android.gms.internal.ads;

import gauge.GaugeConfig;

import inject.ValueProvider;

public final class aa0 extends ValueProvider<GaugeConfig> {

  public aa0(GaugeConfig value) {
    super(value);
  }
}
