/*
 * When run, records an audio sink error on the shared AudioEvents. The write therefore happens on
 * whichever thread runs this runnable, not on the thread that built it.
 */
package audio;

import media.AudioEvents;

/**
 * Posted to the events' handler. Kind 6 reports an audio sink error.
 */
public final class AudioEventRunnable implements Runnable {
    public final AudioEvents events;
    public final Exception error;
    public final int kind;

    public AudioEventRunnable(AudioEvents events, Exception error, int kind) {
        this.events = events;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        events.audioSinkError = error;
    }
}
