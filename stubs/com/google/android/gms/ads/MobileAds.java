// Stand-in for the Google Mobile Ads SDK entry point: no ad server here, so ads fill from the ad unit id alone.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialize " + context.getPackageName());
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** A request fills when its ad unit id is set: not empty and not the app's NO_ID/NO_VALUE placeholders. */
    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty() && !adUnitId.equals("NO_ID") && !adUnitId.equals("NO_VALUE");
    }
}
