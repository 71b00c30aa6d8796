/*
 * Each onFinished builds a new AdsInitializer for the stored activity and calls initializeAds.
 * Calling it more than once therefore calls initializeAds again each time.
 */
package handlers;

import com.lordatix.startvlive.MainActivity;

import velmetro.AdsInitializer;
import velmetro.VoidCallback;

/**
 * Success callback of the consent request (kind 26): starts the AdMob SDK if ads may be requested.
 */
public final class ActivityCallback implements VoidCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        new AdsInitializer(activity).initializeAds();
    }
}
