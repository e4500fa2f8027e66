// Stand-in for the Firebase components provider interface.
package inject;

public interface InstanceProvider<T> {

  T get();
}
