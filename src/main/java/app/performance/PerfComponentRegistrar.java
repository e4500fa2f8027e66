/*
 * Acts as an InstanceFactory whose create call passes the dependency container to
 * FirebasePerfRegistrar and returns that result unchanged.
 */
package app.performance;

import com.google.firebase.perf.FirebasePerfRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

public final class PerfComponentRegistrar implements InstanceFactory {

  // Always throws a NullPointerException.
  public static void fail(int first, int second, Class type) {
    throw null;
  }

  @Override
  public Object create(DependencyContainer container) {
    return FirebasePerfRegistrar.a(container);
  }
}
