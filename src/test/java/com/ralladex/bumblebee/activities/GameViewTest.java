/*
 * Robolectric tests of GameView inside a launched GameActivity. Taps step the bee through lanes 1
 * to 7, and each onDraw call moves the sprites and checks for hits. A posted tick invalidates the
 * view for the next frame. To stage a hit, tests set the view's public fields directly, then call
 * onDraw with a bare canvas.
 */
package com.ralladex.bumblebee.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import game.view.GameView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

  private final Canvas canvas = new Canvas();
  private ActivityController<GameActivity> controller;
  private GameActivity activity;
  private GameView view;

  @Before
  public void startGame() {
    TestSounds.register();
    controller = Robolectric.buildActivity(GameActivity.class).setup();
    activity = controller.get();
    // The game view is the first child of the activity's content frame.
    view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  private void tap() {
    // A single ACTION_DOWN at (10, 10); any tap position will do here.
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
  }

  /** The bee's left edge: it is always horizontally centred. */
  private int beeLeft() {
    return view.screenWidth / 2 - view.beeBitmap.getWidth() / 2;
  }

  private void idle(long millis) {
    // Advances the main looper's clock, running tasks posted to fire within that span.
    shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
  }

  @Test
  public void aTapMovesTheBeeOneLaneAndScoresTurningAtLanes1And7() {
    // Thirteen taps from lane 1 heading up: up to 7, a turn, down to 1, a turn, then up to 2, with
    // one point per tap.
    int[] lanes = {2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1, 2};
    // Cleared first so the check sees exactly when a turn sets it. Tap 6 reaches lane 7 with it
    // still false, tap 7 turns and sets it, and it stays set from then on.
    view.bonusAvailable = false;
    for (int i = 0; i < lanes.length; i++) {
      tap();
      assertEquals(lanes[i], view.laneCursor.lane);
      assertEquals(i + 1, view.score);
      // Only the turn at lane 7 re-arms the plant bonus.
      assertEquals(i >= 6, view.bonusAvailable);
    }
  }

  @Test
  public void eachFrameMovesThePlantAndTheEnemiesThatTheScoreHasReleased() {
    int plant = view.plantMover.left;
    int lane2Enemy = view.enemy1.left;
    int lane3Enemy = view.enemy2.left;
    // At score 0, one frame moves the plant and the lane 3 enemy by their speeds, while the lane 2
    // enemy stays put.
    view.onDraw(canvas);
    assertEquals(plant + view.plantMover.speed, view.plantMover.left);
    assertEquals(lane3Enemy + view.enemy2.speed, view.enemy2.left);
    assertEquals(lane2Enemy, view.enemy1.left);

    // At 51 the lane 2 enemy moves too.
    view.score = 51;
    view.onDraw(canvas);
    assertEquals(lane2Enemy + view.enemy1.speed, view.enemy1.left);
  }

  @Test
  public void aPlantHitAddsTenOncePerPassAndPlaysThePointSound() {
    // The bee starts in lane 1, the plant's lane.
    view.started = true;
    // Placing the plant at the bee's left edge with zero speed keeps it overlapping the bee during
    // the frame.
    view.plantMover.left = beeLeft();
    view.plantMover.speed = 0;
    view.onDraw(canvas);
    assertEquals(10, view.score);
    assertTrue(activity.pointSoundPlayer.isPlaying());
    // After the hit, the plant is sent back to the right edge.
    assertEquals(GameView.displayWidth, view.plantMover.left);

    view.plantMover.left = beeLeft();
    view.plantMover.speed = 0;
    // The same overlap again scores nothing, since the bonus is not re-armed until the bee turns
    // at lane 7.
    view.onDraw(canvas);
    assertEquals(10, view.score);
  }

  @Test
  public void anEnemyHitStopsTheFramesAndStartsGameOverWithTheScore() {
    activity.pausedOnce = false; // the tutorial has been shown
    view.started = true;
    view.score = 7;
    // Lane 3 is enemy2's lane, so placing enemy2 on the bee makes the hit.
    view.laneCursor.lane = 3;
    view.enemy2.left = beeLeft();
    view.enemy2.speed = 0;
    view.onDraw(canvas);

    assertFalse(view.running);
    Intent gameOver = shadowOf(activity).getNextStartedActivity();
    assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
    assertEquals(7, gameOver.getLongExtra("EXTRA_SCORE", -1));
    assertTrue(activity.hitSoundPlayer.isPlaying());
    // Clearing the flag first means any later invalidation could only come from a tick that is
    // still running.
    shadowOf(view).clearWasInvalidated();
    idle(100);
    // No invalidation within 100 ms shows that the frame ticks stopped once running went false.
    assertFalse(shadowOf(view).wasInvalidated());
  }

  @Test
  public void thePostedFrameTickDrawsTheNextFrame() {
    // Drawing a frame posts the next tick, and 24 ms of looper time is enough for it to run.
    view.onDraw(canvas);
    shadowOf(view).clearWasInvalidated();
    idle(24);
    assertTrue(shadowOf(view).wasInvalidated());
  }

  @Test
  public void musicPlaysWhenTheGameResumesAfterTheTutorialAndStopsOnPause() {
    // There is no music before the first frame; that frame brings up the tutorial, and the pause
    // and resume around it act out returning to the game.
    assertNull(activity.musicPlayer);
    view.onDraw(canvas);
    controller.pause().resume();
    assertTrue(activity.musicPlayer.isPlaying());
    controller.pause();
    // Pausing releases the music player and clears the field.
    assertNull(activity.musicPlayer);
  }
}
