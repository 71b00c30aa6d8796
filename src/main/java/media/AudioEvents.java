/*
 * Plain holder: the handler is fixed at construction, and audioSinkError is public and overwritten
 * by each later report.
 */
package media;

import android.os.Handler;

/**
 * The events' side of an audio renderer. handler may be null; audioSinkError holds the last error
 * reported on the handler's thread.
 */
public final class AudioEvents {
    public final Handler handler;
    public Exception audioSinkError;

    public AudioEvents(Handler handler) {
        this.handler = handler;
    }
}
