// Stand-in for the Firebase app: the one initialised app and its component container, with the
// performance monitor registered in it as the Performance SDK's registrar does.
package core;

import app.performance.PerfComponentRegistrar;
import app.performance.PerformanceMonitor;

import components.DependencyContainer;

public final class App {

  private static App instance;

  public final DependencyContainer components = new DependencyContainer();

  private App() {
    components.register(App.class, container -> this);
    components.register(PerformanceMonitor.class, new PerfComponentRegistrar());
  }

  public static synchronized App initializeApp() {
    // Each call replaces the app, where the library will not make a second default app.
    instance = new App();
    return instance;
  }

  public static synchronized App getInstance() {
    if (instance == null) {
      throw new IllegalStateException("The app is not initialised");
    }
    return instance;
  }

  /** The stand-in app is never deleted, so it is always active. */
  public void ensureActive() {
  }
}
