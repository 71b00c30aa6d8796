/*
 * Tests what tapping the home grid does once the app has launched against the local config server.
 * A tap opens the stream screen with the item's Url extra, the icon opens the info screen, the
 * promote screen appears when that preference is on, and a rewarded interstitial dialog appears
 * before play when that preference is on. click taps a bound grid cell, drains the main looper and
 * returns the next started intent, or null when nothing started. The last part builds the rewarded
 * callback chain by hand to check a second show of the same ad.
 */
package com.lordatix.startvlive;

import static com.lordatix.startvlive.AppTestSupport.launchHome;
import static com.lordatix.startvlive.AppTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import actions.ClickAction;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import core.CallbackChain;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import rewarded.RewardedFlow;
import tasks.ActivityTask;
import velmetro.ImageListAdapter;
import velmetro.InterstitialLoadCallback;
import viewcompat.CallbackHolder;

@RunWith(RobolectricTestRunner.class)
public class GridClickTest {
    private MainActivity activity;
    private SharedPreferences prefs;
    private View loadingScreen;

    @Before
    public void setUp() throws Exception {
        activity = launchHome();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        loadingScreen = activity.findViewById(R.id.AdLoadingScreen);
        // Runs 100 ms of delayed main-looper work queued during launch before any test clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent click(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so only
        // the laid-out positions 0 to 2 can be clicked here.
        activity.itemsRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once and a later call returns null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void watchAd() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that the ad callbacks triggered by the positive button run before the caller
        // checks for an intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStream(String url, Intent intent) {
        assertEquals(StreamingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("Url"));
    }

    @Test
    public void clicksOpenTheirScreens() {
        // Position 1 is the second served item, whose stream is two.m3u8.
        assertStream("http://127.0.0.1:8080/live/two.m3u8", click(1));
        activity.iconBounceView.performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // commit writes synchronously, so the next click already reads the flag. With it set, a
        // stream item opens PromoteActivity instead of the player.
        prefs.edit().putBoolean("isPromoteOnPlayEnabled", true).commit();
        assertEquals(PromoteActivity.class.getName(), click(0).getComponent().getClassName());
    }

    @Test
    public void rewardedInterstitialBeforePlay() {
        prefs.edit().putBoolean("isShowingRewardedInterstitialAds", true).commit();
        // With rewarded interstitials on, the click starts nothing until the dialog's positive
        // button is pressed.
        assertNull(click(0));
        watchAd();
        assertStream("http://127.0.0.1:8080/live/one.m3u8", shadowOf(activity).getNextStartedActivity());
        assertTrue(logs("RewardedInterstitial").contains("Reward earned: 1 reward"));
        // The loading screen stays up after the stream starts and is hidden only once a second of
        // looper time has passed.
        assertEquals(View.VISIBLE, loadingScreen.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, loadingScreen.getVisibility());

        // With the rewarded id set to NO_ID, the dialog still leads to the stream, and the loading
        // screen stays hidden.
        prefs.edit().putString("Rewarded_Id", "NO_ID").commit();
        click(2);
        watchAd();
        assertStream("http://127.0.0.1:8080/live/three.m3u8", shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, loadingScreen.getVisibility());

        // An ad shown once fails to show again: the stream opens and the loading screen hides.
        RewardedFlow flow = new RewardedFlow(activity);
        // The flow gets the real loading screen so that the hiding on a failed show can be
        // observed.
        flow.loadingView = loadingScreen;
        // Position 1 makes the chain end by opening two.m3u8.
        ClickAction play = new ClickAction((ImageListAdapter) activity.itemsRecyclerView.getAdapter(), 1, null, 3);
        InterstitialLoadCallback callback = new InterstitialLoadCallback(new CallbackChain(new ActivityTask(activity, flow),
                new CallbackChain(new CallbackHolder(flow, new CallbackHolder(play, null, 3, false), 8, false), null)));
        var ad = new RewardedInterstitialAd("stand-in/rewarded-interstitial");
        // The first delivery of the ad shows it and starts a stream; that intent is discarded so
        // the next check sees only what the second delivery starts.
        callback.onLoaded(ad);
        shadowOf(activity).getNextStartedActivity();
        // Made visible again so that hiding it on the failed second show can be observed.
        loadingScreen.setVisibility(View.VISIBLE);
        callback.onLoaded(ad);
        assertStream("http://127.0.0.1:8080/live/two.m3u8", shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, loadingScreen.getVisibility());
    }
}
