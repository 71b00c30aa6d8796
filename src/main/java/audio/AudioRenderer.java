/*
 * Keeps the AudioEvents object it reports to, fixed at construction.
 */
package audio;

import media.AudioEvents;

public final class AudioRenderer {
    public final AudioEvents audioEvents;

    public AudioRenderer(AudioEvents audioEvents) {
        this.audioEvents = audioEvents;
    }
}
