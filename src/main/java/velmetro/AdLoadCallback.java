/*
 * Shared load callback for interstitial ads that selects its behavior by kind. For kind 0, the
 * owner is an ActivityHolder whose target is a StreamingActivity. The loaded ad is stored on that
 * activity, the request time is saved to preferences, and a banner is loaded in portrait. For
 * kinds 1 and 2, and for any other value, the owner is one of three adapter InterstitialLoaders.
 * Load results are passed to that loader's listener wrapper, content callback, ad store and
 * optional load listener.
 */
package velmetro;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.lordatix.startvlive.StreamingActivity;

import prefs.PrefsHelper;

import model.LoadErrorDetails;

public final class AdLoadCallback extends interstitial.LoadCallback {
    /**
     * Selects both the owner's expected type and the branch; a kind that does not match the
     * owner's real type fails with a ClassCastException in either callback.
     */
    public final int kind;
    public final Object owner;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailedToLoad(LoadErrorDetails loadError) {
        // On failure, kind 0 drops any previous ad so no stale interstitial stays on the activity.
        // Kinds 1 and up forward the numeric code plus the error's text form to the adapter's
        // listener wrapper.
        switch (this.kind) {
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) this.owner;
                StreamingActivity streamingActivity = (StreamingActivity) activityHolder.target;
                streamingActivity.interstitialAd = null;
                streamingActivity.bannerAllowed = true;
                // A banner is requested only in portrait; in landscape, the activity is left with
                // the banner allowed but not loaded.
                if (streamingActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ((StreamingActivity) activityHolder.target).loadBannerAd();
                    break;
                }
                break;
            case 1:
                ((adapterone.InterstitialLoader) this.owner).listenerWrapper.onAdFailedToLoad(loadError.code, loadError.toString());
                break;
            case 2:
                ((adaptertwo.InterstitialLoader) this.owner).listenerWrapper.onAdFailedToLoad(loadError.code, loadError.toString());
                break;
            // The default branch covers every kind other than 0, 1 and 2, so a value such as 7
            // also casts the owner to the third adapter's loader.
            default:
                ((adapterthree.InterstitialLoader) this.owner).listenerWrapper.onAdFailedToLoad(loadError.code, loadError.toString());
                break;
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                interstitial.AdHandle loadedAd = (interstitial.AdHandle) obj;
                ActivityHolder activityHolder = (ActivityHolder) this.owner;
                StreamingActivity streamingActivity = (StreamingActivity) activityHolder.target;
                streamingActivity.interstitialAd = loadedAd;
                streamingActivity.bannerAllowed = true;
                // Full-screen events for this ad are routed through an AdEventRelay built on this
                // callback.
                loadedAd.setCallback(new AdEventRelay(this, 1));
                StreamingActivity streamingActivity2 = (StreamingActivity) activityHolder.target;
                SharedPreferences preferences = PrefsHelper.prefs(streamingActivity2.getApplicationContext());
                // The time of this successful load is stored under lastTimeRequestedAdInMs as
                // wall-clock milliseconds, through apply(), which writes asynchronously.
                preferences.edit().putLong("lastTimeRequestedAdInMs", System.currentTimeMillis()).apply();
                streamingActivity2.bannerAllowed = true;
                if (streamingActivity2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    streamingActivity2.loadBannerAd();
                    break;
                }
                break;
            case 1:
                interstitial.AdHandle loadedAd2 = (interstitial.AdHandle) obj;
                adapterone.InterstitialLoader loader = (adapterone.InterstitialLoader) this.owner;
                loader.listenerWrapper.onAdLoaded();
                // In the adapter branches, the content callback is attached before the ad is
                // published in adStore, so any show started from the store already has the
                // callback.
                loadedAd2.setCallback(loader.contentCallback);
                loader.adStore.ad = loadedAd2;
                // The load listener may be absent; when it is null, only the wrapper learns that
                // the load finished.
                adevents.LoadListener listener = loader.loadListener;
                if (listener != null) {
                    listener.onAdLoaded();
                    break;
                }
                break;
            case 2:
                interstitial.AdHandle loadedAd3 = (interstitial.AdHandle) obj;
                adaptertwo.InterstitialLoader loader2 = (adaptertwo.InterstitialLoader) this.owner;
                loader2.listenerWrapper.onAdLoaded();
                loadedAd3.setCallback(loader2.contentCallback);
                loader2.adStore.ad = loadedAd3;
                adevents.LoadListener listener2 = loader2.loadListener;
                if (listener2 != null) {
                    listener2.onAdLoaded();
                    break;
                }
                break;
            default:
                interstitial.AdHandle loadedAd4 = (interstitial.AdHandle) obj;
                adapterthree.InterstitialLoader loader3 = (adapterthree.InterstitialLoader) this.owner;
                loader3.listenerWrapper.onAdLoaded();
                loadedAd4.setCallback(loader3.contentCallback);
                loader3.adStore.ad = loadedAd4;
                adevents.LoadListener listener3 = loader3.loadListener;
                if (listener3 != null) {
                    listener3.onAdLoaded();
                    break;
                }
                break;
        }
    }
}
