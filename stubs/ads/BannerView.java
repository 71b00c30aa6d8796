// Stand-in for the Google Mobile Ads SDK's banner view: fills from the ad unit id and shows a plain coloured strip.
package ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public final class BannerView extends View {
    public final String adUnitId;
    private AdStateListener listener;

    public BannerView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdStateListener listener) {
        this.listener = listener;
    }

    // As a banner of a fixed ad size, it is only as high as its ad: 0 until one loads.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /**
     * With no listener set, this throws a NullPointerException, whereas the SDK's AdView lets the
     * listener stay unset.
     */
    public void loadAd() {
        if (MobileAds.fills(adUnitId)) {
            setBackgroundColor(0xFFFF6F00);
            setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            listener.onLoaded();
        } else {
            listener.onLoadFailed(new LoadFailure(3, "No fill."));
        }
    }
}
