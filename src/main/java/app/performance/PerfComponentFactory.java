/*
 * Builds a PerformanceMonitor from seven injected providers. Each call to get asks every provider
 * for its instance, in field order, and passes them to a new PerformanceMonitor in that same
 * order. The remote config and the transport factory arrive as DeferredValue wrappers and are
 * forwarded still wrapped, not resolved here. Whether instances are reused across calls depends on
 * the providers, since this class keeps no cache.
 */
package app.performance;

import androidx.lifecycle.o_2;

import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.ji0;
import com.google.android.gms.internal.ads.zc1;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import configuration.ConfigurationResolver;

import core.App;

import delivery.TransportSupplier;

import gauge.GaugeConfig;

import inject.InstanceProvider;

import providers.DeferredValue;

import remoteconfig.RemoteConfigHandle;

import resolving.ResolverSupplier;

import sessions.SessionSupplier;

import transport.TransportCreator;

public final class PerfComponentFactory implements InstanceProvider {

  public final InstanceProvider<App> appProvider;
  public final InstanceProvider<DeferredValue<RemoteConfigHandle>> remoteConfigProvider;

  public final InstanceProvider<ConfigurationResolver> configResolver;
  public final InstanceProvider<DeferredValue<TransportCreator>> transportFactoryProvider;

  public final InstanceProvider<RemoteConfigManager> remoteConfigManager;
  public final InstanceProvider<GaugeConfig> gaugeManager;

  public final InstanceProvider<SessionManager> sessionManager;

  public PerfComponentFactory(
      o_2 appProvider,
      zc1 remoteConfigProvider,
      ResolverSupplier configResolver,
      TransportSupplier transportFactoryProvider,
      ji0 remoteConfigManager,
      aa0 gaugeManager,
      SessionSupplier sessionManager) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.configResolver = configResolver;
    this.transportFactoryProvider = transportFactoryProvider;
    this.remoteConfigManager = remoteConfigManager;
    this.gaugeManager = gaugeManager;
    this.sessionManager = sessionManager;
  }

  @Override
  public Object get() {
    // If any provider throws, get propagates the exception and no monitor is built.
    App app = appProvider.get();
    DeferredValue<RemoteConfigHandle> remoteConfig = remoteConfigProvider.get();
    ConfigurationResolver resolver = configResolver.get();
    DeferredValue<TransportCreator> transportFactory = transportFactoryProvider.get();
    RemoteConfigManager configManager = remoteConfigManager.get();
    GaugeConfig gauge = gaugeManager.get();
    SessionManager session = sessionManager.get();

    // A new monitor is returned on every call. The argument order mirrors the fields: app, remote
    // config, resolver, transport factory, config manager, gauge and session.
    return new PerformanceMonitor(
        app,
        remoteConfig,
        resolver,
        transportFactory,
        configManager,
        gauge,
        session);
  }
}
