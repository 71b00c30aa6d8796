/*
 * Watches player state changes and, when playback has stopped with state 1 while the activity
 * window has focus, tries to show the stored interstitial ad before anything else happens.
 */
package velmetro;

import playback.PlaybackListener;

import com.lordatix.startvlive.StreamingActivity;

import interstitial.InterstitialHandle;

public final class ActivityStateListener implements PlaybackListener {
    public final StreamingActivity activity;

    public ActivityStateListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackChanged(int state, boolean playWhenReady) {
        if (!playWhenReady && state == 1 && this.activity.windowFocused) {
            // Both flags are flipped before show so the ad callbacks treat this as a mid-playback
            // ad; with no ad loaded they are put back so leaving the screen stays allowed.
            this.activity.playbackAllowed = false;
            this.activity.adReady = true;
            InterstitialHandle interstitialAd = this.activity.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this.activity);
            } else {
                this.activity.playbackAllowed = true;
                this.activity.adReady = false;
            }
        }
    }
}
