/*
 * Single-method listener that receives the new state and the play-when-ready flag together.
 */
package playback;

/**
 * Told when the player's state or its play-when-ready flag changes.
 */
public interface PlaybackListener {
    void onPlaybackChanged(int state, boolean playWhenReady);
}
