package app.performance;

import appstate.AppStateTracker;

import core.App;

/**
 * Runs when the app state tracker reports ready.
 */
public final class PerfInitCallback implements AppStateTracker.Callback {

  @Override
  public final void onReady() {
    App app = App.getInstance();
    // Makes sure the app is active before its component container is read.
    app.ensureActive();
    // Getting the monitor from the container builds it.
    app.components.get(PerformanceMonitor.class);
  }
}
