package velmetro;

import com.google.android.gms.ads.MobileAds;
import com.lordatix.startvlive.MainActivity;

public final class AdsInitializer {
    public final MainActivity activity;

    public AdsInitializer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void initializeAds() {
        MainActivity mainActivity = this.activity;
        // getAndSet runs only after canRequestAds passes and always leaves the flag true, so only
        // the first caller that may request ads initializes the SDK.
        if (mainActivity.adsManager.canRequestAds() && !mainActivity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(mainActivity, new AdsInitListener());
        }
    }
}
