// Stand-in for the Google Mobile Ads interstitial load callback: l on failure, q with the ad.
package d3;

import s2.i_2;

public abstract class b_2 {

  public void l(i_2 loadAdError) {
  }

  public void q(Object loaded) {
  }
}
