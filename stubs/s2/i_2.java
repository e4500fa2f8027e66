// Stand-in for the Google Mobile Ads load error; c is its message.
package s2;

public class i_2 extends a_2 {

  public i_2(String message) {
    super(message);
  }
}
