// Stand-in for the transport runtime's record factory: a() gives a new record builder.
package h2;

public final class s_2 {

  public static j_2.a_2 a() {
    return new j_2.a_2();
  }
}
