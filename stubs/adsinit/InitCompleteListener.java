// Stand-in for the Google Mobile Ads initialisation callback.
package adsinit;

public interface InitCompleteListener {

  /**
   * No status is passed here, unlike the library's callback, which receives an
   * InitializationStatus.
   */
  void onInitializationComplete();
}
