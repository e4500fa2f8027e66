/*
 * Tries the store app first with a market link for this package. If nothing handles that link, it
 * opens the web store page for the same package.
 */
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page, for rating and feedback.
 */
public final class RateHelper {

  public static void rateApp(Activity activity) {
    String packageName = activity.getPackageName();
    try {
      // startActivity throws ActivityNotFoundException at once when no activity resolves the
      // intent.
      activity.startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      // No store app handles market: links, so the page opens in a browser instead.
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
