/*
 * Only public mutable fields and no logic; the game view and the tests read and set them directly.
 */
package entity;

/**
 * The bee: its lane (1 to 7), which way it is stepping through the lanes, and where GameView
 * draws it.
 */
public final class LaneCursor {

  /**
   * The bee starts in lane 1, the top one, heading up, so the first tap turns it and moves it to
   * lane 2.
   */
  public int lane = 1;
  public boolean travelingUp = true;

  public int left;
  public int top;
}
