// Stand-in base for the Firebase Performance providers below: each gives the value it was made with.
package inject;

public class ValueProvider<T> implements InstanceProvider<T> {

  private final T value;

  public ValueProvider(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return value;
  }
}
