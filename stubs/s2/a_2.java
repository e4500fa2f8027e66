// Stand-in for the Google Mobile Ads error; c is its message.
package s2;

public class a_2 {

  public final String c;

  public a_2(String message) {
    this.c = message;
  }
}
