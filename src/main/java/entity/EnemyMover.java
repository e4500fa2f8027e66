/*
 * Extends the plant's reset with a coin flip that either keeps its right-edge start or moves the
 * enemy off the left edge, heading right.
 */
package entity;

/**
 * An enemy in lanes 2 to 7. It moves like the plant, but from either edge.
 */
public final class EnemyMover extends PlantMover {

  /**
   * Which way the enemy goes; GameView picks the sprite set by it. Set by reset(), which the
   * constructor calls, so it has no initialiser of its own.
   */
  public boolean travelingLeft;

  /**
   * Puts the sprite just off a random edge of the screen, heading for the other one.
   */
  @Override
  public void reset() {
    super.reset();
    travelingLeft = RANDOM.nextBoolean();
    if (!travelingLeft) {
      left = -64;
      // The base speed is -6 to -15, so negating it gives 6 to 15 rightward.
      speed = -speed;
    }
  }
}
