// Stand-in for the transport runtime's priorities; b(code) gives the priority for a code.
package r2;

public enum a_2 {
  DEFAULT,
  VERY_LOW,
  HIGHEST;

  public static a_2 b(int code) {
    if (code < 0 || code >= values().length) {
      throw new IllegalArgumentException("Unknown priority code " + code);
    }
    return values()[code];
  }
}
