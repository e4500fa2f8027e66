/*
 * Robolectric tests of the main menu, each on a freshly launched activity, with TestSounds
 * registered first. Dialogs are found through ShadowAlertDialog's latest dialog and closed by
 * pressing OK and idling the looper. Started activities are read from the shadow's next-started
 * intent. Shared preferences persist across launches within a test, and the sound test uses this
 * to check what a relaunch reads.
 */
package com.ralladex.bumblebee.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ralladex.bumblebee.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * The market link for this app's package, the first page the rate helper tries.
   */
  private static final String STORE_PAGE = "market://details?id=com.ralladex.bumblebee";

  @Before
  public void registerSounds() {
    TestSounds.register();
  }

  private static MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static AlertDialog clickForDialog(MainActivity activity, int button) {
    activity.findViewById(button).performClick();
    // The latest dialog Robolectric saw, asserted visible before it is returned.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  private static void pressOk(AlertDialog dialog) {
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper lets the dismissal posted by the button click finish before
    // visibility is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void playStartsTheGameAndFinishesTheMenu() {
    MainActivity activity = launch();
    // Play should start GameActivity and finish the menu, so back does not return to it.
    activity.findViewById(R.id.button_play).performClick();

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void soundToggleFlipsTheIconAndTheSavedStateThatARelaunchReads() {
    MainActivity activity = launch();
    // Nothing is saved yet, so the default of true applies.
    assertTrue(activity.soundOn);
    activity.soundImage.performClick();
    assertFalse(activity.soundOn);
    // Muted, a button plays no click.
    activity.findViewById(R.id.button_credits).performClick();
    assertFalse(activity.clickPlayer.isPlaying());

    // A relaunch reads the saved false and shows the off icon.
    MainActivity relaunched = launch();
    assertFalse(relaunched.soundOn);
    assertEquals(R.drawable.img_sound_off,
        shadowOf(relaunched.soundImage.getDrawable()).getCreatedFromResId());

    // Turning sound back on makes the click player and plays it.
    relaunched.soundImage.performClick();
    assertTrue(relaunched.clickPlayer.isPlaying());
    assertEquals(R.drawable.img_sound_on,
        shadowOf(relaunched.soundImage.getDrawable()).getCreatedFromResId());
    // The on state was saved as well, so a third launch starts with sound on.
    assertTrue(launch().soundOn);
  }

  @Test
  public void creditsAndPrizeShowTheirDialogAndOkDismissesIt() {
    MainActivity activity = launch();
    // The credits dialog is checked by its title, and the prize dialog by its message.
    AlertDialog credits = clickForDialog(activity, R.id.button_credits);
    assertEquals(activity.getString(R.string.dialog_credits_title), shadowOf(credits).getTitle());
    pressOk(credits);

    AlertDialog prize = clickForDialog(activity, R.id.button_prize);
    assertEquals(activity.getString(R.string.dialog_prize_message), shadowOf(prize).getMessage());
    pressOk(prize);
  }

  @Test
  public void rateAndFeedbackOpenTheStorePage() {
    // Both buttons go to the same store page.
    for (int button : new int[] {R.id.button_rate, R.id.button_feedback}) {
      MainActivity activity = launch();
      activity.findViewById(button).performClick();
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(STORE_PAGE, started.getDataString());
    }
  }

  @Test
  public void theStorePageOpensInABrowserWhenNothingHandlesMarketLinks() {
    MainActivity activity = launch();
    String webPage = "https://play.google.com/store/apps/details?id=com.ralladex.bumblebee";
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    // Only the web page resolves, to a made-up browser activity. With checkActivities on,
    // startActivity throws for the unresolved market link, and the helper falls back.
    shadowOf(activity.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), browser);
    shadowOf(activity.getApplication()).checkActivities(true);

    activity.findViewById(R.id.button_rate).performClick();

    assertEquals(webPage, shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void signInWithADeviceAccountShowsItsName() {
    MainActivity activity = launch();
    // A device account of type com.google is added before the click, so sign-in finds it.
    shadowOf(AccountManager.get(activity)).addAccount(new Account("bee@example.com", "com.google"));

    // The help button's click ends in the sign-in result dialog.
    AlertDialog message = clickForDialog(activity, R.id.button_help);

    // The success message is formatted with the account name, and the same name appears in the
    // user text.
    assertEquals(activity.getString(R.string.text_signin_success, "bee@example.com"),
        shadowOf(message).getMessage());
    assertEquals("bee@example.com",
        ((TextView) activity.findViewById(R.id.text_user)).getText().toString());
    pressOk(message);
  }

  @Test
  public void signInWithoutADeviceAccountFails() {
    MainActivity activity = launch();

    // With no device account, the options button's click shows the failure message and leaves the
    // user text empty.
    AlertDialog message = clickForDialog(activity, R.id.button_options);

    assertEquals(activity.getString(R.string.text_signin_failed), shadowOf(message).getMessage());
    assertEquals("", ((TextView) activity.findViewById(R.id.text_user)).getText().toString());
  }

  @Test
  public void adInitialisationIsLogged() {
    launch();
    // The message is logged under the menu's tag, its simple class name.
    assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
        .anyMatch(log -> log.msg.equals("AdMob Ad Initialization Complete")));
  }
}
