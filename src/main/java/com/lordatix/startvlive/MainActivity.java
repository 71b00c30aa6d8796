/*
 * Boots the main screen: after checking for an active network, it binds its views and hands the
 * server URL to AppUtils.showDialog, whose TypedDelegate callback leads to applyRemoteConfig.
 * applyRemoteConfig reads the JSON config's Status, Ads, Items and Rating sections. It starts the
 * Unity and AdMob SDKs when any ad format is enabled and stores ad IDs, flags and contact details
 * in shared preferences. It then fills the item grid, requests an in-app review, and finally
 * either loads a Unity rewarded ad or reveals the ad layout. setupGrid builds the grid from
 * itemList and runs again on every configuration change.
 */
package com.lordatix.startvlive;

import actions.ClickListener;

import app.libinfo.TypedDelegate;

import velmetro.AdsInitListener;
import velmetro.AppUtils;
import velmetro.ImageListAdapter;
import velmetro.RewardedLoadListener;
import velmetro.TimedActivity;
import velmetro.UnityInitListener;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;

import consent.AdsSdk;
import consent.ConsentManager;
import consent.ConsentRequest;
import consent.ConsentRequestParameters;
import consent.Logger;

import handlers.ActivityCallback;

import strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import errors.TaskFailure;

import review.ReviewCallbacks;
import review.ReviewManagerImpl;

import service.ReviewRequestTask;
import service.ReviewService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResultCallback;
import listeners.ReviewCompleteListener;
import factory.ReviewManagerFactory;
import prefs.PrefsHelper;
import reviewcodes.ReviewErrors;
import startup.AppStartup;
import tasks.ReviewTask;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public class MainActivity extends TimedActivity {

    public RelativeLayout adLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout progressLayout;
    public TextView titleView;
    public ImageView iconBounceView;
    public ImageView toolbarIconView;
    public RecyclerView itemsRecyclerView;
    public ProgressBar loadingProgress;

    /**
     * Shared with every ImageListAdapter that setupGrid creates; applyRemoteConfig appends one
     * element per config item, and each element is a three-string list ordered Image, Url, Type.
     */
    public final ArrayList itemList = new ArrayList();
    /**
     * Scratch holder for the entry being built in the Items loop; it is replaced by a fresh list
     * on each pass, so every element of itemList is a distinct list rather than one list added
     * repeatedly.
     */
    public ArrayList currentItem = new ArrayList();
    /**
     * Guards MobileAds.initialize so it runs at most once per activity instance, even if
     * applyRemoteConfig runs again; getAndSet returns the old value and sets true in one atomic
     * step.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Assigned only when the config's AdsType contains "AdMob"; on every other path it stays null.
     */
    public ConsentManager adsManager;

    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up AppTheme's
        // attributes.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_main);

        // Kept in the static AppUtils.analytics field, which outlives this activity instance.
        AppUtils.analytics = FirebaseAnalytics.getInstance(this);

        AppStartup.init(this);

        ConnectivityManager cm = (ConnectivityManager) MainActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network. The view fields are
        // bound only on the connected path, so applyRemoteConfig and setupGrid, which use them,
        // depend on that path having run.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            adLayout = findViewById(R.id.ad_layout);
            contentLayout = findViewById(R.id.content_layout);
            progressLayout = findViewById(R.id.progress_layout);
            titleView = findViewById(R.id.progress_title_view);
            iconBounceView = findViewById(R.id.icon_bounce_view);
            toolbarIconView = findViewById(R.id.icon_toolbar_view);
            itemsRecyclerView = findViewById(R.id.items_recycler_view);
            loadingProgress = findViewById(R.id.loading_progress);

            String serverUrl = getResources().getString(R.string.app_server_url);
            // TypedDelegate checks the app version, then applies the config or opens the promotion.
            AppUtils.showDialog(this, serverUrl, new TypedDelegate(this, 0));

        } else {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so the app exits instead of leaving an unbound screen.
            Toast.makeText(MainActivity.this, "Internet Connection Error! Please try again later!", Toast.LENGTH_SHORT).show();
            finishAffinity();
        }
    }

    /**
     * Every key read here is required: a missing key or wrong type raises JSONException, which is
     * rethrown as an unchecked RuntimeException and aborts the rest of the method, so every
     * preference write after the failing read is skipped. All Status, Ads and Rating values come
     * from element 0 of their arrays.
     */
    public final void applyRemoteConfig(JSONObject config) {
        boolean showBanner;
        try {
            showBanner = config.getJSONArray("Status").getJSONObject(0).getBoolean("showBannerAds");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        // Ad SDKs are initialized when any ad format is enabled; later flags are read only if needed
        boolean anyAdsEnabled = showBanner;
        if (!anyAdsEnabled) {
            try {
                anyAdsEnabled = config.getJSONArray("Status").getJSONObject(0).getBoolean("showInterstitialAds");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
        }
        // Example: with showBannerAds false and showInterstitialAds true, anyAdsEnabled becomes
        // true at the previous step and showRewardedAds is not read at this point.
        if (!anyAdsEnabled) {
            try {
                anyAdsEnabled = config.getJSONArray("Status").getJSONObject(0).getBoolean("showRewardedAds");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
        }

        if (anyAdsEnabled) {
            String adsType;
            try {
                adsType = config.getJSONArray("Status").getJSONObject(0).getString("AdsType");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            // contains is a substring test, so an AdsType mentioning both SDK names starts both of
            // them.
            if (adsType.contains("Unity")) {
                // APP_ID is read from preferences before this method stores the new value further
                // down. This call therefore uses the value saved by an earlier run, or "NO_VALUE"
                // when nothing was saved yet.
                UnityAds.initialize(getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("APP_ID", "NO_VALUE"), /* testMode */ false, new UnityInitListener());
            }
            String adsTypeForAdMob;
            try {
                adsTypeForAdMob = config.getJSONArray("Status").getJSONObject(0).getString("AdsType");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            if (adsTypeForAdMob.contains("AdMob")) {
                ConsentRequestParameters parameters = new ConsentRequestParameters(16);
                adsManager = AdsSdk.instance(MainActivity.this).holder.get();
                ActivityCallback activityCallback = new ActivityCallback(this, 26);
                ResultCallback addCallback = new ResultCallback(2);
                // The flag is written while holding adsManager.lock, so any code synchronizing on
                // the same monitor sees the updated value.
                synchronized (adsManager.lock) {
                    adsManager.initialized = true;
                }
                AdsSdk sdk = adsManager.sdk;
                // The consent request goes to the SDK's executor and may still be running when
                // canRequestAds is checked below; that check sees only the consent state already
                // known.
                sdk.executor.execute(new ConsentRequest(sdk, this, parameters, activityCallback, addCallback, 0));
                // If consent does not yet allow ad requests, MobileAds is not initialized in this
                // call, and adsInitialized stays false.
                if (adsManager.canRequestAds() && !adsInitialized.getAndSet(true)) {
                    MobileAds.initialize(this, new AdsInitListener());
                }
            }
        }
        String iconToolbarImageUrl;
        try {
            iconToolbarImageUrl = config.getJSONArray("Status").getJSONObject(0).getString("iconToolbarImageUrl");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        AppUtils.loadImage(iconToolbarImageUrl, toolbarIconView, loadingProgress, this);
        AppUtils.addScaleEffect(iconBounceView, 0.9f, new ClickListener(this, 29));

        try {
            // An empty Items array leaves itemList unchanged, but setupGrid still runs and
            // installs an adapter.
            JSONArray valuesArray = config.getJSONArray("Items");
            for (int i = 0; i < valuesArray.length(); i++) {
                currentItem = new ArrayList();
                currentItem.add(valuesArray.getJSONObject(i).getString("Image"));
                currentItem.add(valuesArray.getJSONObject(i).getString("Url"));
                currentItem.add(valuesArray.getJSONObject(i).getString("Type"));
                itemList.add(currentItem);
            }
            setupGrid();
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        boolean isShowingBanner;
        try {
            // showBannerAds and showInterstitialAds are read again here. The earlier short-circuit
            // may have skipped the interstitial read, so these are the values that end up stored.
            isShowingBanner = config.getJSONArray("Status").getJSONObject(0).getBoolean("showBannerAds");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        boolean isShowingInterstitial;
        try {
            isShowingInterstitial = config.getJSONArray("Status").getJSONObject(0).getBoolean("showInterstitialAds");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        boolean isShowingRewardedInterstitial;

        try {
            // showRewardedInterstitialAds is required, although no branch above depends on it.
            isShowingRewardedInterstitial = config.getJSONArray("Status").getJSONObject(0).getBoolean("showRewardedInterstitialAds");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        String noImageUrl;
        try {
            noImageUrl = config.getJSONArray("Status").getJSONObject(0).getString("NoImageUrl");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String contactName;
        try {
            contactName = config.getJSONArray("Status").getJSONObject(0).getString("contactName");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String contactEmail;
        try {
            contactEmail = config.getJSONArray("Status").getJSONObject(0).getString("contactEmail");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String contactSubject;
        try {
            contactSubject = config.getJSONArray("Status").getJSONObject(0).getString("contactSubject");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String contactMessage;
        try {
            contactMessage = config.getJSONArray("Status").getJSONObject(0).getString("contactMessage");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String privacyPolicy;
        try {
            privacyPolicy = config.getJSONArray("Status").getJSONObject(0).getString("PrivacyPolicyUrl");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String adsType;
        try {
            adsType = config.getJSONArray("Status").getJSONObject(0).getString("AdsType");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String bannerAdsType;
        try {
            bannerAdsType = config.getJSONArray("Status").getJSONObject(0).getString("BannerAdsType");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String interstitialAdsType;
        try {
            interstitialAdsType = config.getJSONArray("Status").getJSONObject(0).getString("InterstitialAdsType");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String rewardedAdsType;
        try {
            rewardedAdsType = config.getJSONArray("Status").getJSONObject(0).getString("RewardedAdsType");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String privacyPolicyMessage;
        try {
            privacyPolicyMessage = config.getJSONArray("Rating").getJSONObject(0).getString("InfoText");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        String iconToolbarUrl;
        try {
            iconToolbarUrl = config.getJSONArray("Status").getJSONObject(0).getString("iconToolbarImageUrl");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }

        // Ad IDs are stored only for AdMob or Unity types. Each key is a prefix plus the
        // per-format type; for example, a BannerAdsType of "Unity" reads "Banner_Id_Unity" and
        // "DelayBannerUnity", since the delay prefixes have no underscore.
        if (adsType.contains("AdMob") || adsType.contains("Unity")) {
            String appId;
            String bannerId;
            String interstitialId;

            try {
                // The app ID always comes from APP_ID_Unity, whatever AdsType names.
                appId = config.getJSONArray("Ads").getJSONObject(0).getString("APP_ID_Unity");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            try {
                bannerId = config.getJSONArray("Ads").getJSONObject(0).getString(StringUtils.concat("Banner_Id_", bannerAdsType));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            try {
                interstitialId = config.getJSONArray("Ads").getJSONObject(0).getString(StringUtils.concat("Interstitial_Id_", interstitialAdsType));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            String rewardedId;

            try {
                rewardedId = config.getJSONArray("Ads").getJSONObject(0).getString(StringUtils.concat("Rewarded_Id_", rewardedAdsType));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            String delayBanner;
            try {
                delayBanner = config.getJSONArray("Ads").getJSONObject(0).getString(StringUtils.concat("DelayBanner", bannerAdsType));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            String delayInterstitial;
            try {
                delayInterstitial = config.getJSONArray("Ads").getJSONObject(0).getString(StringUtils.concat("DelayInterstitial", interstitialAdsType));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }

            // Each write uses its own edit and apply; apply updates the in-memory preferences at
            // once and writes to disk asynchronously, so later reads in this process see the
            // values immediately.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("APP_ID", appId).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Banner_Id", bannerId).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Interstitial_Id", interstitialId).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Rewarded_Id", rewardedId).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("DelayBanner", delayBanner).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("DelayInterstitial", delayInterstitial).apply();
        } else {
            // Only these three keys are reset to "NO_ID"; Rewarded_Id, DelayBanner and
            // DelayInterstitial keep whatever an earlier call stored.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("APP_ID", "NO_ID").apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Banner_Id", "NO_ID").apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Interstitial_Id", "NO_ID").apply();
        }
        // These values are stored whatever the AdsType. PrivacyPolicyMessage comes from
        // Rating[0].InfoText rather than from Status.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("PrivacyPolicyMessage", privacyPolicyMessage).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("iconToolbarImageUrl", iconToolbarUrl).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isShowingBannerAds", isShowingBanner).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isShowingInterstitialAds", isShowingInterstitial).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isShowingRewardedInterstitialAds", isShowingRewardedInterstitial).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("BannerAdsType", bannerAdsType).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("InterstitialAdsType", interstitialAdsType).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("NoImageUrl", noImageUrl).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("contactName", contactName).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("contactEmail", contactEmail).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("contactSubject", contactSubject).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("contactMessage", contactMessage).apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("PrivacyPolicyUrl", privacyPolicy).apply();
        // The three delays are read with getInt and stored through PrefsHelper.prefs rather than
        // the default-preferences accessor; getInt accepts a numeric string in the JSON but throws
        // on anything non-numeric.
        if (adsType.contains("AdMob") || adsType.contains("Unity")) {
            int delayInterstitialMain;
            int delayInterstitialStreaming;
            try {
                delayInterstitialMain = config.getJSONArray("Ads").getJSONObject(0).getInt("delayInterstitialRewardedMainActivity");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            try {
                delayInterstitialStreaming = config.getJSONArray("Ads").getJSONObject(0).getInt("delayInterstitialStreamingActivity");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            int delayBannerStreamingActivity;

            try {
                delayBannerStreamingActivity = config.getJSONArray("Ads").getJSONObject(0).getInt("delayBannerStreamingActivity");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }

            PrefsHelper.prefs(this).edit().putInt("delayInterstitialRewardedMainActivity", delayInterstitialMain).apply();
            PrefsHelper.prefs(this).edit().putInt("delayInterstitialStreamingActivity", delayInterstitialStreaming).apply();
            PrefsHelper.prefs(this).edit().putInt("delayBannerStreamingActivity", delayBannerStreamingActivity).apply();
        }

        Context context;
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        if (applicationContext != null) {
            context = applicationContext;
        } else {
            context = MainActivity.this;
        }
        // The factory wraps a ReviewManagerImpl. The code below reads its manager field and builds
        // the review task directly from that manager's service and logger.
        ReviewManagerFactory manager = new ReviewManagerFactory(new ReviewManagerImpl(context));

        ReviewTask reviewTask;

        ReviewManagerImpl reviewManager = manager.manager;
        Object[] logArgs = new Object[1];
        logArgs[0] = reviewManager.packageName;
        Logger logger = ReviewManagerImpl.logger;
        logger.log("requestInAppReview (%s)", logArgs);
        final ReviewService reviewService = reviewManager.service;
        // With a service, the task completes later from the posted request. Without one, the else
        // branch yields a task that has already failed, so the listener below fires in both cases.
        if (reviewService != null) {
            TaskCompletionSource completionSource = new TaskCompletionSource();
            ReviewCallbacks reviewCallbacks = new ReviewCallbacks(reviewManager, completionSource, completionSource);
            // The request runs on the service's handler. completionSource fills two constructor
            // slots, and its task is what the listener observes.
            reviewService.getHandler().post(new ReviewRequestTask(reviewService, completionSource, completionSource, reviewCallbacks));
            reviewTask = completionSource.task;
        } else {
            Object[] errorArgs = new Object[0];
            // This logs only when the PlayCore tag allows error output.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", Logger.format(logger.tag, "Play Store app is either not installed or not the official version", errorArgs));
            }

            HashMap reviewErrorMessages = ReviewErrors.messages;
            String errorDescription = "";
            // When code -1 has no entry in the table, the description stays empty and the message reads
            // "Review Error(-1): ".
            if (reviewErrorMessages.containsKey(-1)) {
                errorDescription = (String) reviewErrorMessages.get(-1);
                errorDescription = errorDescription + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrors.codes.get(-1)) + ")";
            }
            // The code is formatted with the default locale. Status carries code -1 and this
            // message, and TaskFailure wraps it so Tasks.forException can produce the failed task.
            String errorMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, errorDescription);
            Status status = new Status(-1, errorMessage, null, null);
            reviewTask = Tasks.forException(new TaskFailure(status));
        }

        // ReviewCompleteListener receives this activity and the factory, and is attached whichever
        // way the task was produced.
        reviewTask.addOnCompleteListener(new ReviewCompleteListener(12, this, manager));

        boolean showRewarded;
        try {
            showRewarded = config.getJSONArray("Status").getJSONObject(0).getBoolean("showRewardedAds");
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        if (showRewarded) {
            String rewardedType;
            try {
                rewardedType = config.getJSONArray("Status").getJSONObject(0).getString("RewardedAdsType");
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
            // This check uses equals, unlike the contains checks above, so only a RewardedAdsType
            // of exactly "Unity" loads a Unity rewarded ad; any other value goes straight to
            // showing the ad layout.
            if (rewardedType.equals("Unity")) {
                String unityRewardedId;
                try {
                    unityRewardedId = config.getJSONArray("Ads").getJSONObject(0).getString("Rewarded_Id_Unity");
                } catch (JSONException ex) {
                    throw new RuntimeException(ex);
                }

                // The layouts are left unchanged on this path; RewardedLoadListener receives this
                // activity and the full config.
                UnityAds.load(unityRewardedId, new RewardedLoadListener(this, config));
            } else {
                // adLayout takes the place of contentLayout on screen.
                adLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the grid from itemList: one column in portrait and two for any other orientation
     * value, including square or undefined. A new adapter is created on each call but shares the
     * same itemList, so the items survive rotation. itemsRecyclerView must already be bound.
     */
    public final void setupGrid() {
        // check orientation
        int orientation = getResources().getConfiguration().orientation;

        int spanCount;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        itemsRecyclerView.setLayoutManager(gridLayoutManager);
        ImageListAdapter adapter = new ImageListAdapter();
        adapter.loaded = false;
        adapter.activity = this;
        adapter.items = itemList;
        itemsRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rerunning setupGrid picks up the new orientation; turning to landscape, for example,
        // switches from one column to two.
        setupGrid();
    }
}
