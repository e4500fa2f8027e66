// Stand-in for the Google Mobile Ads full-screen callback: o failed to show, r shown, k dismissed.
package a8;

import s2.a_2;

public abstract class w_2 {

  public void o(a_2 adError) {
  }

  public void k() {
  }

  public void r() {
  }
}
