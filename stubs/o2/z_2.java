// Stand-in for the transport runtime's event store; only its function interface is used.
package o2;

public final class z_2 {

  public interface a_2 {
    Object apply(Object obj);
  }
}
