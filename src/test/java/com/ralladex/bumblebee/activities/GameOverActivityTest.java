/*
 * Robolectric tests of the game-over screen. Each gameOver call launches a fresh activity with the
 * score as the EXTRA_SCORE long. The shared preferences persist between launches inside one test,
 * so a run of launches builds up the high score, the game count and the saved player. Helpers read
 * text views, search the activity's logged analytics bundles by ITEM_ID, and check that
 * GameActivity was started and this screen finished.
 */
package com.ralladex.bumblebee.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdLoadFailure;

import app.activity.listeners.GameOverAdListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.bumblebee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s2.e_2;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private SharedPreferences preferences;

  @Before
  public void setUp() {
    // Called first in every test, ahead of any activity build.
    TestSounds.register();
    // The same preferences file the activities use, so a test can seed values before a launch and
    // read what was saved after it.
    preferences = context.getSharedPreferences(
        context.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE);
  }

  private static GameOverActivity gameOver(long score) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class);
    // setup() takes the activity through create, start and resume, so the returned screen has
    // already done its onCreate work.
    return Robolectric.buildActivity(GameOverActivity.class, intent.putExtra("EXTRA_SCORE", score))
        .setup().get();
  }

  private static String text(GameOverActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static boolean logged(GameOverActivity activity, String itemId) {
    return activity.analytics.events.stream()
        .anyMatch(event -> itemId.equals(event.getString(FirebaseAnalytics.Param.ITEM_ID)));
  }

  private static void assertRestarted(GameOverActivity activity) {
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void showsScoreAndHighScoreAndSavesThemWithTheGameCountAndPlayer() {
    // In the first game, 150 beats the empty high score, so both texts show 150 with a space on
    // each side, and the new-record label is visible.
    GameOverActivity first = gameOver(150);
    assertEquals(" 150 ", text(first, R.id.text_score));
    assertEquals(" 150 ", text(first, R.id.text_score_high));
    assertEquals(View.VISIBLE, first.findViewById(R.id.text_new).getVisibility());
    assertTrue(logged(first, "GameOverActivity"));

    // The same score again is not new.
    GameOverActivity second = gameOver(150);
    assertEquals(View.GONE, second.findViewById(R.id.text_new).getVisibility());
    assertNotNull(second.playerData);

    GameOverActivity third = gameOver(30);
    // A lower score keeps the high score at 150. Three launches made the game count 3 and left a
    // player JSON string saved.
    assertEquals(" 150 ", text(third, R.id.text_score_high));
    assertEquals(150, preferences.getLong("SP_HIGH_SCORE", 0));
    assertEquals(3, preferences.getInt("SP_GAME_COUNT", 0));
    assertNotNull(preferences.getString("SP_PLAYER", null));
  }

  @Test
  public void thePrizeTierFollowsTheScore() {
    // The pairs sit on each boundary: below 20 is the plain prize, 20 to 49 bronze, 50 to 99
    // silver, 100 to 299 gold, and 300 and up diamond.
    long[] scores = {19, 20, 49, 50, 99, 100, 299, 300};
    int[] prizes = {R.drawable.img_prize, R.drawable.img_prize_bronze, R.drawable.img_prize_bronze,
        R.drawable.img_prize_silver, R.drawable.img_prize_silver, R.drawable.img_prize_gold,
        R.drawable.img_prize_gold, R.drawable.img_prize_diamond};
    for (int i = 0; i < scores.length; i++) {
      ImageView prize = gameOver(scores[i]).findViewById(R.id.image_prize);
      // The message names the score, so a failure shows which boundary broke.
      assertEquals("score " + scores[i], prizes[i], shadowOf(prize.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void playAndBackRestartTheGame() {
    GameOverActivity played = gameOver(5);
    // The play button and the back key both lead to the same restart.
    played.findViewById(R.id.image_play).performClick();
    assertRestarted(played);

    GameOverActivity back = gameOver(5);
    back.onBackPressed();
    assertRestarted(back);
  }

  @Test
  public void everyFourthGameShowsTheLoadedInterstitialBeforeTheNextPressRestarts() {
    // Seeded at 3, so this launch counts as the fourth game, the count at which the interstitial
    // is shown.
    preferences.edit().putInt("SP_GAME_COUNT", 3).commit();
    GameOverActivity activity = gameOver(5);
    assertNotNull(activity.interstitialAd);

    // The first press shows the loaded interstitial, logs it and starts no activity.
    activity.onPlay(null);
    assertTrue(logged(activity, "AdMob Interstitial Ad Shown"));
    assertNull(shadowOf(activity).getNextStartedActivity());

    // With the ad already shown, the next press restarts the game.
    activity.onPlay(null);
    assertRestarted(activity);
  }

  @Test
  public void shareStartsAChooserWithTheStoreLink() {
    GameOverActivity activity = gameOver(5);
    activity.onShare(null);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the send intent in EXTRA_INTENT, and that intent's text is the web store
    // page for this app.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("https://play.google.com/store/apps/details?id=com.ralladex.bumblebee",
        send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void rateOpensTheStorePage() {
    GameOverActivity activity = gameOver(5);
    activity.onRate(null);
    // By default Robolectric does not check that an activity resolves, so the market link is
    // recorded without the browser fallback.
    assertEquals("market://details?id=com.ralladex.bumblebee",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void theBannerHidesOnAFailedLoadShowsWhenLoadedAndLogsAClick() {
    GameOverActivity activity = gameOver(5);
    GameOverAdListener listener = new GameOverAdListener(activity);
    // A failed load hides the banner.
    listener.onAdFailedToLoad(new AdLoadFailure("No fill"));
    assertEquals(View.GONE, activity.adView.getVisibility());

    activity.adView.b(new e_2(new e_2.a_2()));
    // Idling the main looper runs the work posted by the call on adView before visibility is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, activity.adView.getVisibility());

    listener.onAdClicked();
    // A banner click is logged with this item ID.
    assertTrue(logged(activity, "AdMob Banner Ad Clicked"));
  }
}
