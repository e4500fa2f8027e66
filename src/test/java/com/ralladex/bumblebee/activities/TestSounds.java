/*
 * Gives Robolectric's media player an entry for each listed sound. Without an entry, the shadow
 * player rejects that data source.
 */
package com.ralladex.bumblebee.activities;

import com.ralladex.bumblebee.R;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Registers the app's sounds with Robolectric's media player, as a device's decoder would open them. */
final class TestSounds {

  static void register() {
    for (int sound : new int[] {R.raw.sfx_click, R.raw.sfx_point, R.raw.sfx_hit, R.raw.music_bg}) {
      // Entries are keyed by data source, so a player finds this 250 ms entry with no preparation
      // delay only when it opens an identical resource URI.
      ShadowMediaPlayer.addMediaInfo(
          DataSource.toDataSource("android.resource://com.ralladex.bumblebee/" + sound),
          new ShadowMediaPlayer.MediaInfo(250, 0));
    }
  }
}
