// Stand-in for the Google Mobile Ads initialiser. There is nothing to set up here, so it is done
// at once and calls the listener back.
package adsinit;

import android.content.Context;

public final class MobileAdsInitializer {

  public static void initialize(Context context, InitCompleteListener listener) {
    // Called before initialize returns; the library calls back later, after initialising
    // asynchronously.
    listener.onInitializationComplete();
  }
}
