// Stand-in for the Firebase components factory: builds a component from the container.
package components;

public interface InstanceFactory {

  Object create(DependencyContainer container);
}
