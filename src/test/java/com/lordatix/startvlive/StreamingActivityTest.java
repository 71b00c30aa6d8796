/*
 * Tests StreamingActivity: playback and how a playback error interacts with a loaded interstitial,
 * the exit dialog, AdMob and Unity interstitial loading, banner placement, the orientation lock
 * driven by the accelerometer, and the first-layout flag. open writes the ad settings into the
 * default preferences and then builds the screen through setup with the stream Url. A test may
 * open several screens, which share those preferences and the static Unity and shadow state. setUp
 * registers the stream with ShadowMediaPlayer so the player can prepare it, and leaves confirms
 * the exit dialog and reports whether the player was released.
 */
package com.lordatix.startvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import ads.BannerView;
import interstitial.AdHandle;
import interstitial.InterstitialHandle;
import prefs.PrefsHelper;
import velmetro.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StreamingActivityTest {
    private static final String URL = "http://127.0.0.1:8080/live.m3u8";
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A 60000 ms stream with a 100 ms preparation delay, so 100 ms of looper time is enough to
     * reach STARTED.
     */
    private final ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 100);

    @Before
    public void setUp() {
        // Gives the app an analytics instance, so ad events are logged under the FA tag.
        AppUtils.analytics = FirebaseAnalytics.getInstance(ctx);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), media);
        // Initializes Unity once per test with a listener that does nothing, so Unity loads in
        // open find the SDK started with the id "game".
        UnityAds.initialize(ctx, "game", false, new IUnityAdsInitializationListener() {
            public void onInitializationComplete() {
            }

            public void onInitializationFailed(UnityAds.UnityAdsInitializationError e, String m) {
            }
        });
    }

    /** Opens the screen as a grid click does; type null turns AdMob interstitials off. */
    private ActivityController<StreamingActivity> open(String type, String id, boolean banners) {
        // A null type still writes AdMob as the type but turns the interstitial flag off; the
        // banner always uses AdMob with id "ban".
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("isShowingInterstitialAds", type != null)
                .putString("InterstitialAdsType", type == null ? "AdMob" : type).putString("Interstitial_Id", id)
                .putBoolean("isShowingBannerAds", banners).putString("BannerAdsType", "AdMob").putString("Banner_Id", "ban").commit();
        // setup runs through resume and visible but gives no window focus; tests that need focus
        // call windowFocusChanged themselves.
        return Robolectric.buildActivity(StreamingActivity.class, new Intent(ctx, StreamingActivity.class).putExtra("Url", URL)).setup();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Back, then confirm: true when the player was released and the activity finished. */
    private static boolean leaves(StreamingActivity a) {
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs what is already due without advancing the clock.
        idle(0);
        // END is the state a ShadowMediaPlayer reaches once it is released.
        return a.isFinishing() && shadowOf(a.player).getState() == ShadowMediaPlayer.State.END;
    }

    private static int banners(StreamingActivity a) {
        // 1 when a banner was placed, 0 when none was.
        return ((ViewGroup) a.findViewById(R.id.banner_container)).getChildCount();
    }

    @Test
    public void playbackErrorShowsLoadedInterstitialOnlyWithFocus() {
        // The error fires 1000 ms into playback with what = 1 and extra = 0, for every screen
        // opened afterwards.
        media.scheduleErrorAtOffset(1000, 1, 0);
        ActivityController<StreamingActivity> c = open("AdMob", "int", false);
        // Four screens hit the error: a gets focus later, unfocused never gets it, noAd has the
        // NO_ID interstitial and off has interstitials turned off.
        StreamingActivity a = c.get(), unfocused = open("AdMob", "int", false).get();
        StreamingActivity noAd = open("AdMob", "NO_ID", false).windowFocusChanged(true).get(), off = open(null, "int", false).windowFocusChanged(true).get();
        c.windowFocusChanged(true);
        // The 100 ms preparation delay has passed, so a's player has the stream and is playing.
        idle(100);
        assertEquals(DataSource.toDataSource(URL), shadowOf(a.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.player).getState());
        // A further 1000 ms reaches the scheduled error.
        idle(1000);
        // shown and dismissed with playback not allowed: the screen stays, its next resume is skipped
        assertFalse(a.playbackAllowed || a.isFinishing());
        assertTrue(a.adReady && a.skipNextResume);
        // A pause and resume consume the skip flag.
        c.pause().resume();
        assertFalse(a.skipNextResume);
        // Without focus, without an ad id or with interstitials off, the error shows no ad and
        // leaves playback allowed.
        for (StreamingActivity s : new StreamingActivity[] {unfocused, noAd, off}) {
            assertEquals(ShadowMediaPlayer.State.ERROR, shadowOf(s.player).getState());
            assertTrue(s.playbackAllowed && !s.adReady && !s.skipNextResume);
        }
    }

    @Test
    public void exitDialogLeavesAtOnceOrAfterTheInterstitial() {
        StreamingActivity a = open(null, "int", false).get();
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and keeps the screen open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing() || a.isFinishing());
        assertTrue(leaves(a));
        // Unity: the second screen's show fails as the first one used up the placement
        StreamingActivity u1 = open("Unity", "exit", false).get(), u2 = open("Unity", "exit", false).get();
        ShadowLog.clear();
        // Three screens leave, but only u1 and u2 log a show and the NO_ID screen logs none, which
        // gives a count of 2.
        assertTrue(leaves(u1) && leaves(u2) && leaves(open("Unity", "NO_ID", false).get()));
        assertEquals(2, ShadowLog.getLogsForTag("UnityAds").stream().filter(l -> l.msg.startsWith("show")).count());
        StreamingActivity m = open("AdMob", "int", false).get();
        InterstitialHandle ad = m.interstitialAd;
        boolean[] shown = {false};
        // Wraps the loaded handle so the test can see that leaving goes through show before the
        // screen finishes.
        m.interstitialAd = activity -> {
            shown[0] = true;
            ad.show(activity);
        };
        assertTrue(leaves(m) && shown[0]);
        // an ad already shown after a playback error fails to show on exit
        ActivityController<StreamingActivity> c = open("AdMob", "int", false).windowFocusChanged(true);
        // Calling the error listener directly on a focused screen shows the ad, which the skip
        // flag confirms; the exit then still leaves.
        shadowOf(c.get().player).invokeErrorListener(1, 0);
        assertTrue(c.get().skipNextResume && leaves(c.get()));
        // A NO_ID id and an empty type both let the exit finish without an ad.
        assertTrue(leaves(open("AdMob", "NO_ID", false).get()) && leaves(open("", "int", false).get()));
    }

    @Test
    public void adMobLoadKeepsTheAdAndLoadsTheBannerInPortrait() {
        StreamingActivity a = open("AdMob", "int", false).get();
        // The loaded AdMob interstitial keeps the configured id, and the request time is stored in
        // the PrefsHelper store.
        assertEquals("int", ((AdHandle) a.interstitialAd).adUnitId);
        assertTrue(PrefsHelper.prefs(ctx).getLong("lastTimeRequestedAdInMs", 0) > 0);
        assertEquals(1, banners(open("AdMob", "int", true).get()));
        // A NO_ID id or interstitials turned off leave no interstitial, yet the banner is still
        // placed.
        for (StreamingActivity failed : new StreamingActivity[] {open("AdMob", "NO_ID", true).get(), open(null, "int", true).get()}) {
            assertNull(failed.interstitialAd);
            assertEquals(1, banners(failed));
        }
        // In landscape no banner is placed.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(0, banners(open("AdMob", "int", true).get()));
    }

    @Test
    public void unityLoadMarksTheInterstitialReady() {
        ShadowLog.clear();
        // A Unity interstitial with a real id makes the screen interstitial-ready and logs an
        // Interstitial ad event, while the AdMob banner is placed as well.
        StreamingActivity u = open("Unity", "uni", true).get();
        assertTrue(u.interstitialAllowed && banners(u) == 1);
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("ad_type=Interstitial")));
        assertFalse(open("Unity", "NO_ID", false).get().interstitialAllowed);
    }

    @Test
    public void bannerIsPlacedOnlyWhenOnAndAllowed() {
        // The empty type turns the interstitial flag on with no known ad network, which leaves
        // only the banner path in play.
        StreamingActivity a = open("", "int", true).get();
        ViewGroup banner = a.findViewById(R.id.banner_container);
        assertEquals("ban", ((BannerView) banner.getChildAt(0)).adUnitId);
        assertEquals(50, banner.getHeight());
        // The banner is 50 px high and the video surface takes the rest of the root's height.
        assertEquals(a.findViewById(R.id.streaming_root).getHeight() - 50, a.findViewById(R.id.video_surface).getHeight());
        assertTrue(PrefsHelper.prefs(ctx).getLong("lastTimeRequestedAdInMs", 0) > 0);
        // With bannerAllowed false, loadBannerAd adds nothing, so the count stays at 1.
        a.bannerAllowed = false;
        a.loadBannerAd();
        assertEquals(1, banners(a));
        assertEquals(0, banners(open("", "int", false).get()));
    }

    private static void turn(SensorManager sensors, float x, float y, long ms) {
        // Sends one accelerometer reading (x, y, 0) to the registered listeners, then advances the
        // looper clock by ms.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, y, 0}).build());
        idle(ms);
    }

    @Test
    public void deviceTurnedTheLockedWayUnlocksOnceWithAutoRotate() {
        SensorManager sensors = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<StreamingActivity> c = open(null, "int", false);
        StreamingActivity a = c.get();
        int land = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        // The fullscreen button locks the screen to sensor landscape.
        a.findViewById(R.id.fullscreen_button).performClick();
        // With auto-rotate still off, holding the device landscape for 2000 ms does not unlock.
        turn(sensors, 9, 1, 2000);
        assertEquals(land, a.getRequestedOrientation());
        Settings.System.putInt(a.getContentResolver(), "accelerometer_rotation", 1);
        // Even with auto-rotate on, holding it portrait for 2000 ms keeps the lock.
        turn(sensors, 1, 9, 2000);
        assertEquals(land, a.getRequestedOrientation());
        // After the landscape readings starting with (-9, 1), the lock holds through 1000 + 499 ms
        // and releases to USER on the next millisecond.
        turn(sensors, -9, 1, 1000);
        turn(sensors, 9, 0, 499);
        assertEquals(land, a.getRequestedOrientation());
        idle(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, a.getRequestedOrientation());
        // The release happens once: locking again and waiting 2000 ms keeps landscape.
        a.setRequestedOrientation(land);
        idle(2000);
        assertEquals(land, a.getRequestedOrientation());
        Configuration config = new Configuration(a.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // With the configuration now landscape, the fullscreen button locks to sensor portrait
        // instead.
        c.configurationChange(config);
        a.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        // Holding the device portrait the other way up, (0, -9), for 1500 ms releases the lock.
        turn(sensors, 0, -9, 1500);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, a.getRequestedOrientation());
    }

    @Test
    public void firstLayoutPassIsMarked() {
        // After create alone no layout pass has run; taking the screen through start, resume and
        // visible gives it the first pass that sets laidOut.
        ActivityController<StreamingActivity> c = Robolectric.buildActivity(StreamingActivity.class, new Intent().putExtra("Url", URL)).create();
        assertFalse(c.get().laidOut);
        assertTrue(c.start().resume().visible().get().laidOut);
    }
}
