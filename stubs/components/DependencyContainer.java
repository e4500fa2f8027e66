// Stand-in for the Firebase component container: get(type) builds the type through the factory
// registered for it.
package components;

import e6.y_2;

import java.util.HashMap;
import java.util.Map;

public final class DependencyContainer implements y_2 {

  private final Map<Class, InstanceFactory> factories = new HashMap<>();

  public void register(Class type, InstanceFactory factory) {
    factories.put(type, factory);
  }

  @Override
  public Object get(Class type) {
    InstanceFactory factory = factories.get(type);
    if (factory == null) {
      throw new IllegalArgumentException("No component registered for " + type.getName());
    }
    // Each call builds anew; the library builds each component once.
    return factory.create(this);
  }
}
