// Stand-in for the Firebase component container (components.DependencyContainer is one).
package e6;

public interface y_2 {

  Object get(Class type);
}
