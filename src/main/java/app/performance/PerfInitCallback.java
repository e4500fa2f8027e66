package app.performance;

import appstate.AppStateTracker;

import core.App;

import logging.PerfLogger;

/**
 * Runs when the app state tracker reports ready.
 */
public final class PerfInitCallback implements AppStateTracker.Callback {

  @Override
  public final void onReady() {
    PerfLogger logger = PerformanceMonitor.logger;
    App app = App.getInstance();
    // Makes sure the app is active before its component container is read.
    app.ensureActive();
    PerformanceMonitor performanceMonitor =
        (PerformanceMonitor) app.components.get(PerformanceMonitor.class);
  }
}
