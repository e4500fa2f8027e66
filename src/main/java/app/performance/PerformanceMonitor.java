/*
 * An immutable holder whose constructor only stores each argument reference as given and does no
 * work of its own. The factory test checks that every field is the very object passed in. Two
 * dependencies stay wrapped in DeferredValue, so the monitor keeps the wrapper rather than a value
 * read out of it, and nothing is read from those wrappers here.
 */
package app.performance;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import configuration.ConfigurationResolver;

import core.App;

import gauge.GaugeConfig;

import providers.DeferredValue;

import remoteconfig.RemoteConfigHandle;

import transport.TransportCreator;

/**
 * The performance monitor that the app's component container gives out, holding the seven values
 * that PerfComponentFactory resolves for it.
 */
public final class PerformanceMonitor {

  public final App app;
  public final DeferredValue<RemoteConfigHandle> remoteConfig;
  public final ConfigurationResolver resolver;
  public final DeferredValue<TransportCreator> transportFactory;
  public final RemoteConfigManager configManager;
  public final GaugeConfig gauge;
  public final SessionManager session;

  public PerformanceMonitor(
      App app,
      DeferredValue<RemoteConfigHandle> remoteConfig,
      ConfigurationResolver resolver,
      DeferredValue<TransportCreator> transportFactory,
      RemoteConfigManager configManager,
      GaugeConfig gauge,
      SessionManager session) {
    this.app = app;
    this.remoteConfig = remoteConfig;
    this.resolver = resolver;
    this.transportFactory = transportFactory;
    this.configManager = configManager;
    this.gauge = gauge;
    this.session = session;
  }
}
