// Stand-in for the Google Mobile Ads request and its builder a_2. A request carries nothing here.
package s2;

public class e_2 {

  /**
   * The builder is ignored here; the library's request takes its targeting settings from it.
   */
  public e_2(a_2 builder) {
  }

  public static class a_2 {
  }
}
