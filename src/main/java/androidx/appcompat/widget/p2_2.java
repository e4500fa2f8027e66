/*
 * Holds a single view and, each time it is run on the thread it was posted to, invalidates that
 * view so the framework calls its onDraw for another frame.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * GameView's frame tick. GameView posts it about every 24 ms; each run invalidates the view, so
 * its next frame is drawn.
 */
public final class p2_2 implements Runnable {

  public final View view;

  /**
   * @param kind which of the posted tasks this is; the frame tick is kind 2, the only one here
   */
  public p2_2(int kind, View view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.invalidate();
  }
}
