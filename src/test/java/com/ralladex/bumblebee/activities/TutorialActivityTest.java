/*
 * Robolectric tests of how the tutorial opens and closes: the game's first drawn frame starts
 * TutorialActivity once, and its done button finishes it with sound on or off.
 */
package com.ralladex.bumblebee.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.ralladex.bumblebee.R;

import game.view.GameView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

  /**
   * Robolectric resets the shadow media player's registered entries between tests, so the sounds
   * are registered again before each test.
   */
  @Before
  public void registerSounds() {
    TestSounds.register();
  }

  @Test
  public void aGamesFirstDrawnFrameStartsTheTutorialOnce() {
    GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
    GameView view = (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    Canvas canvas = new Canvas();
    // getNextStartedActivity removes the intent it returns, so each later check sees only
    // activities started since the previous check.
    assertNull(shadowOf(game).getNextStartedActivity());

    view.onDraw(canvas);
    assertEquals(TutorialActivity.class.getName(),
        shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    view.onDraw(canvas);
    assertNull(shadowOf(game).getNextStartedActivity());
  }

  @Test
  public void doneClosesTheTutorialWithSoundOnAndOff() {
    TutorialActivity withSound = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    withSound.findViewById(R.id.button_done).performClick();
    assertTrue(withSound.clickPlayer.isPlaying());
    assertTrue(withSound.isFinishing());

    Context context = RuntimeEnvironment.getApplication();
    // commit stores the preference before the next activity is built, so that activity reads sound
    // as off.
    context.getSharedPreferences(context.getString(R.string.app_preference_file_key), Context.MODE_PRIVATE)
        .edit().putBoolean("SP_SOUND_STATE", false).commit();
    TutorialActivity silent = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    // With sound off, no click player exists, so the later click must finish the activity without
    // using one.
    assertNull(silent.clickPlayer);
    silent.findViewById(R.id.button_done).performClick();
    assertTrue(silent.isFinishing());
  }
}
