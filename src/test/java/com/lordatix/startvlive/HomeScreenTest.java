/*
 * Tests how MainActivity reacts to the config it downloads, and one InfoActivity case. The areas
 * are the preferences stored on an online start, grid columns per orientation, the AdsType None
 * case, version gating, promotion routing, an offline start, ad SDK start-up, a Unity rewarded ad
 * on start, the in-app review request and time reporting. apply hands a JSON string straight to
 * TypedDelegate.onValue and then drains the main looper. This lets a test change one key of the
 * served config without going back to the server. An accepted config appends its items to the list
 * already shown, which is why item counts grow from 3 to 6.
 */
package com.lordatix.startvlive;

import static com.lordatix.startvlive.AppTestSupport.config;
import static com.lordatix.startvlive.AppTestSupport.first;
import static com.lordatix.startvlive.AppTestSupport.launchHome;
import static com.lordatix.startvlive.AppTestSupport.logs;
import static com.lordatix.startvlive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.libinfo.TypedDelegate;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;
import velmetro.ActivityTimeEntry;
import velmetro.AdsInitializer;
import velmetro.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static void apply(MainActivity activity, JSONObject config) {
        new TypedDelegate(activity, 0).onValue(config.toString());
        // Drains the looper so that UI updates posted while the config is handled are done before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int columns(MainActivity activity) {
        return ((GridLayoutManager) activity.itemsRecyclerView.getLayoutManager()).getSpanCount();
    }

    @Test
    public void onlineStartAppliesTheConfig() throws Exception {
        MainActivity activity = launchHome();
        // Waits past launchHome's own condition until the progress spinner is gone, so the grid is
        // filled.
        waitFor(() -> activity.loadingProgress.getVisibility() == View.GONE);
        // The served config lists three items, and the portrait grid has a single column.
        assertEquals(3, activity.itemsRecyclerView.getAdapter().getItemCount());
        assertEquals(1, columns(activity));
        assertNotNull(((BitmapDrawable) activity.toolbarIconView.getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Seven stored values are joined with spaces so that one comparison checks them all; a
        // missing key shows up as an extra space and fails the match.
        assertEquals("1234567 stand-in/banner stand-in/interstitial stand-in/rewarded-interstitial 30 60 AdMob",
                String.join(" ", prefs.getString("APP_ID", ""), prefs.getString("Banner_Id", ""), prefs.getString("Interstitial_Id", ""),
                        prefs.getString("Rewarded_Id", ""), prefs.getString("DelayBanner", ""), prefs.getString("DelayInterstitial", ""),
                        prefs.getString("InterstitialAdsType", "")));
        assertTrue(prefs.getString("PrivacyPolicyMessage", "").startsWith("This app shows free live streams"));
        // The defaults are the opposite of the expected values, so both keys must really be stored
        // for this to pass.
        assertTrue(prefs.getBoolean("isShowingBannerAds", false) && !prefs.getBoolean("isShowingRewardedInterstitialAds", true));
        assertEquals("support@example.com", prefs.getString("contactEmail", ""));
        // The default is true, so the flag must really be stored as false.
        assertFalse(prefs.getBoolean("isPromoteOnPlayEnabled", true));
        // 90 is read from the PrefsHelper store, not from the default shared preferences used
        // above.
        assertEquals(90, PrefsHelper.prefs(activity).getInt("delayInterstitialStreamingActivity", 0));

        RuntimeEnvironment.setQualifiers("+land");
        // The activity is told of the change directly, and in landscape the grid uses two columns.
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        assertEquals(2, columns(activity));

        JSONObject config = config();
        // AdsType None replaces the app, banner and interstitial ids with NO_ID.
        first(config, "Status").put("AdsType", "None");
        apply(activity, config);
        assertEquals("NO_ID NO_ID NO_ID", prefs.getString("APP_ID", "") + " " + prefs.getString("Banner_Id", "") + " " + prefs.getString("Interstitial_Id", ""));

        // a config without a key the app reads, or a body that is not JSON, is ignored
        first(config, "Status").remove("contactName");
        // Neither call may throw; the test passes only if both inputs are handled quietly.
        apply(activity, config);
        new TypedDelegate(activity, 0).onValue("<html>");
    }

    @Test
    public void versionOutsideTheRangeShowsTheServerMessage() throws Exception {
        MainActivity activity = launchHome();
        // Without package info the version comes from the string resource.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        JSONObject config = config();
        // With this range the config is accepted and its three items join the three from launch,
        // which gives 6.
        first(config, "Status").put("minVersion", "0.9").put("maxVersion", "1.0-rc1");
        apply(activity, config);
        assertEquals(6, activity.itemList.size());

        // Both ranges leave the app's version outside, so each apply shows the update message
        // instead of the grid.
        for (String[] range : new String[][] {{"1.1", "2.0"}, {"0.9", "0.10"}}) {
            first(config, "Status").put("minVersion", range[0]).put("maxVersion", range[1]);
            apply(activity, config);
            // The progress layout carries the message while the ad and content layouts are hidden,
            // and the list stays at 6 because a rejected config adds no items.
            assertEquals("Please update the app to keep watching.", activity.titleView.getText().toString());
            assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
            assertEquals(View.GONE, activity.adLayout.getVisibility());
            assertEquals(View.GONE, activity.contentLayout.getVisibility());
            assertEquals(6, activity.itemList.size());
        }
    }

    @Test
    public void promotionRouting() throws Exception {
        MainActivity activity = launchHome();
        JSONObject config = config();
        // InApp promotion opens PromoteActivity at once and adds no items, so only the three from
        // launch remain.
        first(config, "Status").put("promote", true).put("promoteMethod", "InApp");
        apply(activity, config);
        assertEquals(PromoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, activity.itemList.size());

        // OnPlay stores the flag that later makes a grid click open the promote screen, and this
        // config's items are appended (3 + 3 = 6).
        first(config, "Status").put("promoteMethod", "OnPlay");
        apply(activity, config);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isPromoteOnPlayEnabled", false));
        assertEquals(6, activity.itemList.size());
    }

    @Test
    public void offlineStartFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The network is removed after the controller is built but before setup, so onCreate finds
        // no active network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.setup();
        assertEquals("Internet Connection Error! Please try again later!", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void adSdksStartFromTheAdsType() throws Exception {
        // Stored before launch, so this APP_ID is the one the start-up reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("APP_ID", "7654321").commit();
        MainActivity activity = launchHome();
        // The MobileAds log can appear after launchHome returns, so the test waits for it.
        waitFor(() -> !logs("MobileAds").isEmpty());
        new AdsInitializer(activity).initializeAds();
        // A second initializeAds adds no MobileAds log, and UnityAds has logged exactly one
        // initialize, with the APP_ID stored before launch.
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
        assertEquals("initialize 7654321\n", logs("UnityAds"));

        ShadowLog.clear();
        JSONObject config = config();
        // With all three show flags off, applying the config starts neither SDK, so both tags stay
        // empty after the clear.
        first(config, "Status").put("showBannerAds", false).put("showInterstitialAds", false).put("showRewardedAds", false);
        apply(activity, config);
        assertEquals("", logs("MobileAds") + logs("UnityAds"));
    }

    @Test
    public void unityRewardedAdOnStart() throws Exception {
        MainActivity activity = launchHome();
        JSONObject config = config();
        first(config, "Status").put("showRewardedAds", true).put("RewardedAdsType", "Unity");
        for (String placement : new String[]{"Rewarded_Android", ""}) {
            first(config, "Ads").put("Rewarded_Id_Unity", placement);
            // Resetting both layouts before each apply makes the assertions reflect only that
            // apply.
            activity.adLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            ShadowLog.clear();
            apply(activity, config);
            assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
            assertEquals(View.GONE, activity.contentLayout.getVisibility());
        }
        // Each round clears the log first, so this line comes from the empty placement, which
        // loads with an empty id.
        assertTrue(logs("UnityAds").contains("load \n"));
        ShadowLog.clear();
        first(config, "Ads").put("Rewarded_Id_Unity", "Rewarded_Android");
        apply(activity, config);
        // With the placement restored, the ad is shown and the analytics event for a rewarded ad
        // is logged under the FA tag.
        assertTrue(logs("UnityAds").contains("show Rewarded_Android"));
        assertTrue(logs("FA").contains("name=ad_event, params=Bundle[{ad_type=Rewarded}]"));
    }

    @Test
    public void inAppReviewRequest() throws Exception {
        MainActivity activity = launchHome();
        // Without a Play Store package installed, the review request at launch logs error -1.
        assertTrue(logs("InAppReview").contains("Review Error(-1): The Play Store app is either not installed"));

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Once a package with the Play Store name is installed, the next applied config launches
        // the review flow for this app's package.
        shadowOf(activity.getPackageManager()).installPackage(playStore);
        ShadowLog.clear();
        apply(activity, config());
        assertTrue(logs("PlayCore").contains("launchReviewFlow (Bundle[{package_name=com.lordatix.startvlive}])"));
    }

    @Test
    public void destroyedActivityReportsTimeSpent() {
        // Gives the app an analytics instance, so events are logged under the FA tag.
        AppUtils.analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // After setup and pause, sessionTimes holds two entries, and only the second is closed.
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup().pause();
        ArrayList<ActivityTimeEntry> times = controller.get().sessionTimes;
        assertEquals(2, times.size());
        assertTrue(times.get(0).endTime == null && times.get(1).endTime != null);
        // Fixes the closed entry to last exactly 3000 ms, so the reported value is known.
        times.get(1).endTime = times.get(1).startTime + 3000;
        times.add(new ActivityTimeEntry(5000L));
        // Destroying the screen logs activity_time_spent with the 3000 ms and the activity's name,
        // while the entry added at 5000 ms has no end time.
        controller.stop().destroy();
        String events = logs("FA");
        assertTrue(events, events.contains("name=activity_time_spent") && events.contains("time_spent_in_millis=3000")
                && events.contains("activity_name=InfoActivity"));
    }
}
