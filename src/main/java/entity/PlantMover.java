/*
 * The base mover: reset places the sprite at the right edge with a random leftward speed, and
 * EnemyMover overrides reset.
 */
package entity;

import game.view.GameView;

import java.util.Random;

/**
 * The plant in lane 1. GameView adds speed to left every frame and sets top to centre it in the
 * lane. It starts reset, so it moves from the first frame.
 */
public class PlantMover {

  static final Random RANDOM = new Random();

  public int left;
  public int top;
  public int speed;

  public PlantMover() {
    reset();
  }

  /**
   * Puts the sprite just off the right edge of the screen, heading left.
   */
  public void reset() {
    left = GameView.displayWidth;
    // nextInt(10) gives 0 to 9, so the speed runs from -6 to -15.
    speed = -(6 + RANDOM.nextInt(10));
  }
}
