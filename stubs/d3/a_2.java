// Stand-in for the Google Mobile Ads interstitial. There is no ad server here: an ad loads for any
// ad unit id that is set, and showing it shows nothing but tells its callback it was shown and
// dismissed.
package d3;

import a8.w_2;

import android.app.Activity;
import android.content.Context;

import s2.e_2;
import s2.i_2;

public class a_2 {

  private w_2 callback;

  /** Loads an ad and answers through the callback before returning. */
  public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
    if (adUnitId == null || adUnitId.isEmpty()) {
      loadCallback.l(new i_2("No ad unit id"));
    } else {
      loadCallback.q(new a_2());
    }
  }

  /** Sets the full-screen callback. */
  public void c(w_2 callback) {
    this.callback = callback;
  }

  /** Shows the ad. */
  public void e(Activity activity) {
    if (callback != null) {
      // Both fire at once; the library reports dismissal only when the user closes the ad.
      callback.r();
      callback.k();
    }
  }
}
