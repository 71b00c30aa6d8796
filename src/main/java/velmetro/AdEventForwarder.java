/*
 * Relays banner ad lifecycle events to one of four target types, chosen by an integer kind fixed
 * at construction. Each callback switches on kind and casts target, so the pair given to the
 * constructor must match or the first event throws ClassCastException. For the three adapter
 * kinds, events go to the listener wrapped by the target, and a load failure first detaches the
 * banner view from its container. For kind 0, only a successful load has an effect: it records the
 * request time in shared preferences.
 */
package velmetro;

import android.view.ViewGroup;

import ads.AdStateListener;
import ads.BannerView;
import ads.LoadFailure;
import com.lordatix.startvlive.StreamingActivity;
import prefs.PrefsHelper;

/**
 * Forwards banner ad events to the target picked by kind. 0 is a StreamingActivity; 1 to 3 are the
 * BannerAdListener of scaradapter1 to scaradapter3.
 */
public final class AdEventForwarder extends AdStateListener {

    /**
     * Stored as Object and cast again on every event, so its runtime type must agree with kind for
     * the whole lifetime of this forwarder.
     */
    public final Object target;
    // Selects which kind of target the events are forwarded to.
    public final int kind;

    private void clearAdState() {
    }

    private void releaseAd() {
    }

    private void resetAd() {
    }

    /**
     * Neither argument is checked here; a mismatched target and kind only fails when an event
     * arrives.
     */
    public AdEventForwarder(Object instance, int kind) {
        this.kind = kind;
        this.target = instance;
    }


    @Override
    public final void onClosed() {
        switch (this.kind) {

            // A StreamingActivity target ignores close, open and click events; only onLoaded does
            // anything for it.
            case 0:

                break;
            case 1:
                ((scaradapter1.BannerAdListener) this.target).listener.onAdClosed();
                break;
            case 2:
                ((scaradapter2.BannerAdListener) this.target).listener.onAdClosed();
                break;
            // Any kind other than 0 to 2 is treated as scaradapter3 here, while onLoadFailed and
            // onImpression act only on exactly 3.
            default:
                ((scaradapter3.BannerAdListener) this.target).listener.onAdClosed();
                break;
        }
    }

    @Override
    public void onLoadFailed(LoadFailure loadError) {
        // Kind 0 and any value outside 1 to 3 ignore load failures.
        switch (this.kind) {

            case 1: {
                scaradapter1.BannerAdListener bannerListener = (scaradapter1.BannerAdListener) this.target;
                scaradapter1.BannerAd bannerAd = bannerListener.bannerAd;
                // The failed banner view is removed from its container before the failure is
                // reported, so no empty ad view stays in the layout; a null container or null view
                // skips the removal and the report still goes out.
                ViewGroup viewGroup = bannerAd.container;
                if (viewGroup != null) {
                    BannerView adView = bannerAd.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                com.unity3d.scar.adapter.common.ScarAdListenerWrapper listener = bannerListener.listener;
                // The message field is cast to String and passed on with the numeric code
                // unchanged.
                String str = (String) loadError.message;
                listener.onAdFailedToLoad(loadError.code, str);
                break;
            }


            // Same steps as kind 1, against the scaradapter2 banner types.
            case 2: {
                scaradapter2.BannerAdListener bannerListener = (scaradapter2.BannerAdListener) this.target;
                scaradapter2.BannerAd bannerAd = bannerListener.bannerAd;
                ViewGroup viewGroup = bannerAd.container;
                if (viewGroup != null) {
                    BannerView adView = bannerAd.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                com.unity3d.scar.adapter.common.ScarAdListenerWrapper listener = bannerListener.listener;
                String str = (String) loadError.message;
                listener.onAdFailedToLoad(loadError.code, str);
                break;
            }

            // Same steps as kind 1, against the scaradapter3 banner types.
            case 3: {
                scaradapter3.BannerAdListener bannerListener = (scaradapter3.BannerAdListener) this.target;
                scaradapter3.BannerAd bannerAd = bannerListener.bannerAd;
                ViewGroup viewGroup = bannerAd.container;
                if (viewGroup != null) {
                    BannerView adView = bannerAd.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                com.unity3d.scar.adapter.common.ScarAdListenerWrapper listener = bannerListener.listener;
                String str = (String) loadError.message;
                listener.onAdFailedToLoad(loadError.code, str);
                break;
            }
            default:

                break;
        }
    }

    @Override
    public void onImpression() {
        // Impressions reach only kinds 1 to 3; kind 0 and any other value fall into the empty
        // default.
        switch (this.kind) {
            case 1:
                ((scaradapter1.BannerAdListener) this.target).listener.onAdImpression();
                break;
            case 2:
                ((scaradapter2.BannerAdListener) this.target).listener.onAdImpression();
                break;
            case 3:
                ((scaradapter3.BannerAdListener) this.target).listener.onAdImpression();
                break;
            default:

                break;
        }
    }

    @Override
    public final void onLoaded() {
        switch (this.kind) {
            case 0:
                // For kind 0 only the request time is stored, in epoch milliseconds, under the key
                // the interstitial path also writes.
                PrefsHelper.prefs(((StreamingActivity) this.target).getApplicationContext()).edit().putLong("lastTimeRequestedAdInMs", System.currentTimeMillis()).apply();
                break;
            case 1:
                ((scaradapter1.BannerAdListener) this.target).listener.onAdLoaded();
                break;
            case 2:
                ((scaradapter2.BannerAdListener) this.target).listener.onAdLoaded();
                break;
            // As in onClosed, any kind above 2 is cast to the scaradapter3 listener, so an
            // out-of-range kind fails on the cast.
            default:
                ((scaradapter3.BannerAdListener) this.target).listener.onAdLoaded();
                break;
        }
    }

    @Override
    public final void onOpened() {
        // Kind 0 ignores opens; kinds 1 and 2 go to their own adapters and every other value to
        // scaradapter3.
        switch (this.kind) {
            case 0:

                break;
            case 1:
                ((scaradapter1.BannerAdListener) this.target).listener.onAdOpened();
                break;
            case 2:
                ((scaradapter2.BannerAdListener) this.target).listener.onAdOpened();
                break;
            default:
                ((scaradapter3.BannerAdListener) this.target).listener.onAdOpened();
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks follow the same routing as opens: nothing for kind 0, and scaradapter3 for every
        // value above 2.
        switch (this.kind) {
            case 0:

                break;
            case 1:
                ((scaradapter1.BannerAdListener) this.target).listener.onAdClicked();
                break;
            case 2:
                ((scaradapter2.BannerAdListener) this.target).listener.onAdClicked();
                break;
            default:
                ((scaradapter3.BannerAdListener) this.target).listener.onAdClicked();
                break;
        }
    }
}
