/*
 * Handles a click in the exit dialog. It marks playback as allowed and clears the ad flags, then
 * either shows an interstitial from the provider named in the InterstitialAdsType preference or
 * releases the player and finishes the activity. The Unity path shows through UnityAds with a
 * UnityShowListener, which ends the screen when the show completes or fails. The AdMob path shows
 * the stored interstitial, and any other setting closes the screen at once.
 */
package velmetro;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.lordatix.startvlive.StreamingActivity;
import com.unity3d.ads.UnityAds;

import interstitial.InterstitialHandle;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final StreamingActivity activity;

    public ExitDialogClickListener(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StreamingActivity activity = this.activity;
        // playbackAllowed is set true first, so a later ad dismissal finishes the screen and the
        // AdMob null-ad branch below always finds it true.
        activity.playbackAllowed = true;
        activity.adReady = false;
        activity.bannerAllowed = false;
        if (activity.showingInterstitialAds) {
            // An unset or unknown type shows no ad, and the screen closes at once.
            String interstitialAdsType = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("InterstitialAdsType", "");
            if ("Unity".equals(interstitialAdsType)) {
                if (activity.interstitialAllowed) {
                    UnityShowListener listener = new UnityShowListener(activity);
                    // A missing id falls back to the literal NO_VALUE, which is passed to UnityAds
                    // unchanged.
                    String interstitialId = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getString("Interstitial_Id", "NO_VALUE");
                    UnityAds.show(activity, interstitialId, listener);
                } else {
                    activity.player.release();
                    activity.finish();
                }
            } else if ("AdMob".equals(interstitialAdsType)) {
                InterstitialHandle interstitialAd = activity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else if (activity.playbackAllowed) {
                    activity.player.release();
                    activity.finish();
                }
            } else {
                activity.player.release();
                activity.finish();
            }
        } else {
            activity.player.release();
            activity.finish();
        }
    }
}
