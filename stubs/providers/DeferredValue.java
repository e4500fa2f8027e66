// Stand-in for the Firebase components deferred value: a value that is already there.
package providers;

public final class DeferredValue<T> {

  public final T value;

  public DeferredValue(T value) {
    this.value = value;
  }
}
