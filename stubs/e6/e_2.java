// Stand-in for the Firebase component factory interface.
package e6;

public interface e_2 {

  Object a(y_2 container);
}
