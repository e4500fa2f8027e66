// Stand-in for the Google Mobile Ads banner listener: each step does nothing unless overridden.
package ads;

public abstract class BannerAdListener {

  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(AdLoadFailure error) {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }
}
