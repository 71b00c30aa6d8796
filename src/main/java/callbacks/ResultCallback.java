/*
 * Writes the consent error string to the log at warning level under the ConsentRequest tag.
 * Nothing else happens, so no retry is made.
 */
package callbacks;

import android.util.Log;

import velmetro.StringCallback;

/**
 * Failure callback of the consent request (kind 2): the error is logged.
 */
public final class ResultCallback implements StringCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onValue(String error) {
        Log.w("ConsentRequest", error);
    }
}
