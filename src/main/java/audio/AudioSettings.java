/*
 * A mutable static; changing it leaves players already made at their old volume.
 */
package audio;

/**
 * The volume that every sound player is given, on both channels, when it is made.
 */
public final class AudioSettings {

  public static float volume = 0.5f;
}
