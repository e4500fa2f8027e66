/*
 * Logs each banner ad event on the game-over screen under the activity's tag. A click also sends
 * an analytics event, and the load outcome shows or hides the banner view.
 */
package app.activity.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import ads.AdLoadFailure;
import ads.BannerAdListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.bumblebee.activities.GameOverActivity;

public final class GameOverAdListener extends BannerAdListener {

  public final GameOverActivity activity;

  public GameOverAdListener(GameOverActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked() {
    Log.d(activity.tag, "AdMob Banner Ad Clicked");

    // A new bundle replaces the activity's shared eventBundle on every click, so no parameters
    // from an earlier event carry over; ITEM_ID and CONTENT_TYPE get the same text.
    activity.eventBundle = new Bundle();
    activity.eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
    activity.eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
    activity.analytics.logEvent(activity.eventBundle);

  }

  @Override
  public void onAdClosed() {
    Log.d(activity.tag, "AdMob Banner Ad Closed");
  }

  @Override
  public void onAdFailedToLoad(AdLoadFailure error) {
    Log.d(activity.tag, "AdMob Banner Ad Failed To Load: " + error.message);
    // GONE hides the banner and frees its layout space when no ad could load.
    activity.adView.setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded() {
    Log.d(activity.tag, "AdMob Banner Ad Loaded");
    // Setting VISIBLE on load undoes any earlier GONE left by a failed load.
    activity.adView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdOpened() {
    Log.d(activity.tag, "AdMob Banner Ad Opened");
  }
}
