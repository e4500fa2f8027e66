// Stand-in for the Firebase Performance registrar: builds the performance monitor through a
// PerfComponentFactory over providers from the container.
package com.google.firebase.perf;

import androidx.lifecycle.o_2;

import app.performance.PerfComponentFactory;

import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.ji0;
import com.google.android.gms.internal.ads.zc1;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import components.DependencyContainer;

import configuration.ConfigurationResolver;

import core.App;

import delivery.TransportSupplier;

import gauge.GaugeConfig;

import providers.DeferredValue;

import remoteconfig.RemoteConfigHandle;

import resolving.ResolverSupplier;

import sessions.SessionSupplier;

import transport.TransportCreator;

public final class FirebasePerfRegistrar {

  public static Object a(DependencyContainer container) {
    // Only App comes from the container; every other dependency is made anew on each call, where
    // the library takes them from registered components.
    return new PerfComponentFactory(
        new o_2((App) container.get(App.class)),
        new zc1(new DeferredValue<>(new RemoteConfigHandle())),
        new ResolverSupplier(new ConfigurationResolver()),
        new TransportSupplier(new DeferredValue<>(new TransportCreator())),
        new ji0(new RemoteConfigManager()),
        new aa0(new GaugeConfig()),
        new SessionSupplier(new SessionManager())).get();
  }
}
