/*
 * Covers the three ways a PerformanceMonitor is made. PerfComponentFactory builds one from seven
 * supplier objects. PerfComponentRegistrar.create builds one from an app's component container.
 * The container builds one when PerfInitCallback.onReady runs. The checks use identity, so they
 * prove that values are passed through and not copied.
 */
package app.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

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

import providers.DeferredValue;

import remoteconfig.RemoteConfigHandle;

import resolving.ResolverSupplier;

import sessions.SessionSupplier;

import transport.TransportCreator;

import org.junit.Test;

public class PerformanceMonitorTest {

  @Test
  public void theFactoryBuildsANewMonitorHoldingEachProvidersValue() {
    App app = App.initializeApp();
    DeferredValue<RemoteConfigHandle> remoteConfig = new DeferredValue<>(new RemoteConfigHandle());
    ConfigurationResolver resolver = new ConfigurationResolver();
    DeferredValue<TransportCreator> transport = new DeferredValue<>(new TransportCreator());
    RemoteConfigManager configManager = new RemoteConfigManager();
    GaugeConfig gauge = new GaugeConfig();
    SessionManager session = new SessionManager();
    // The suppliers go in the same order as the monitor's constructor parameters, each wrapping
    // one value made above.
    PerfComponentFactory factory = new PerfComponentFactory(new o_2(app), new zc1(remoteConfig),
        new ResolverSupplier(resolver), new TransportSupplier(transport), new ji0(configManager),
        new aa0(gauge), new SessionSupplier(session));

    PerformanceMonitor monitor = (PerformanceMonitor) factory.get();
    assertSame(app, monitor.app);
    // The DeferredValue wrapper itself is kept, not a value taken out of it.
    assertSame(remoteConfig, monitor.remoteConfig);
    assertSame(resolver, monitor.resolver);
    assertSame(transport, monitor.transportFactory);
    assertSame(configManager, monitor.configManager);
    assertSame(gauge, monitor.gauge);
    assertSame(session, monitor.session);
    // A second get yields a different monitor, so the factory builds a new one on every call.
    assertNotSame(monitor, factory.get());
  }

  @Test
  public void theRegistrarCreatesTheMonitorForTheContainersApp() {
    App app = App.initializeApp();
    PerformanceMonitor monitor =
        (PerformanceMonitor) new PerfComponentRegistrar().create(app.components);
    // create is given only the container, yet the monitor holds the app, so the app is found
    // through the container.
    assertSame(app, monitor.app);
  }

  @Test
  public void onReadyGetsTheMonitorFromTheAppsContainer() {
    App app = App.initializeApp();
    int[] built = {0};
    // A counting factory is registered for the monitor type; it delegates to the registrar, so the
    // result is a real monitor.
    app.components.register(PerformanceMonitor.class, container -> {
      built[0]++;
      return new PerfComponentRegistrar().create(container);
    });
    new PerfInitCallback().onReady();
    // onReady takes no arguments, and the count of one shows it asked the container exactly once.
    assertEquals(1, built[0]);
  }
}
