/*
 * Drives one stream page: onCreate starts a MediaPlayer on the Url extra, then picks ads from the
 * stored settings. Preparation is asynchronous. The prepared flag, set only by the prepared
 * listener and cleared on error, decides whether onResume and onPause touch the player. The
 * fullscreen button and an accelerometer listener handle orientation, and that listener is
 * registered only between onResume and onPause. The state flags are public, and this activity is
 * handed to the layout, sensor and ad listeners.
 */
package com.lordatix.startvlive;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

import java.io.IOException;

import ads.BannerView;
import interstitial.AdHandle;
import interstitial.InterstitialHandle;
import velmetro.ActivityHolder;
import velmetro.ActivityStateListener;
import velmetro.AdEventForwarder;
import velmetro.AdLoadCallback;
import velmetro.DismissDialogListener;
import velmetro.ExitDialogClickListener;
import velmetro.InterstitialLoadListener;
import velmetro.LayoutChangeListener;
import velmetro.SensorOrientationListener;
import velmetro.TimedActivity;

/**
 * Plays the stream in the Url extra, with the interstitial and banner ads that the stored
 * settings pick. Back asks before leaving.
 */
public class StreamingActivity extends TimedActivity {
    public boolean windowFocused;
    /**
     * Starts true.
     */
    public boolean playbackAllowed = true;
    public boolean adReady;
    public boolean skipNextResume;
    /**
     * Starts true; loadBannerAd places nothing while it is false.
     */
    public boolean bannerAllowed = true;
    public boolean showingInterstitialAds;
    public boolean interstitialAllowed;
    public boolean laidOut;
    public boolean bannerShown;
    public boolean adLoading;
    public InterstitialHandle interstitialAd;
    public MediaPlayer player;

    /**
     * True only between the prepared callback and an error. MediaPlayer rejects start and pause
     * before it has been prepared.
     */
    private boolean prepared;
    private SensorManager sensorManager;
    /**
     * Built together with the activity, so the exact instance registered in onResume is the one
     * unregistered in onPause.
     */
    private final SensorOrientationListener sensorListener = new SensorOrientationListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        findViewById(R.id.streaming_root).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
        findViewById(R.id.fullscreen_button).setOnClickListener(view -> toggleFullscreen());
        // Playback starts loading before the ad settings are read, so the stream does not wait for
        // any ad.
        startPlayback(getIntent().getStringExtra("Url"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        showingInterstitialAds = prefs.getBoolean("isShowingInterstitialAds", false);
        // With interstitials switched off the type is an empty string. Neither the Unity branch
        // nor the AdMob branch runs, and a portrait screen falls through to the banner check.
        String interstitialAdsType = showingInterstitialAds ? prefs.getString("InterstitialAdsType", "") : "";
        String interstitialId = prefs.getString("Interstitial_Id", "NO_ID");
        if (interstitialAdsType.equals("Unity")) {
            UnityAds.load(interstitialId, new InterstitialLoadListener(this));
        }
        // An AdMob interstitial and the banner exclude each other here, since the banner is tried
        // only when the type is not AdMob and only in portrait. For example, type Unity in
        // portrait loads the Unity interstitial and also tries a banner.
        if (interstitialAdsType.equals("AdMob")) {
            AdHandle.load(this, interstitialId, new AdLoadCallback(new ActivityHolder(this), 0));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            loadBannerAd();
        }
    }

    /**
     * prepareAsync returns at once. The prepared listener then sets the flag and starts playback.
     * Separately, the surface callback attaches the display once the SurfaceView's surface exists.
     */
    private void startPlayback(String url) {
        ActivityStateListener stateListener = new ActivityStateListener(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            mediaPlayer.start();
        });
        // An error leaves the player idle and not playing, which is state 1 without playWhenReady.
        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            // Clearing prepared keeps onResume and onPause away from the failed player.
            prepared = false;
            stateListener.onPlaybackChanged(1, false);
            // Returning true marks the error as handled, so MediaPlayer does not also call a
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be opened is reported the same way as a playback error,
            // and prepared stays false.
            stateListener.onPlaybackChanged(1, false);
        }
        SurfaceView surfaceView = findViewById(R.id.video_surface);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /**
     * Landscape locks the orientation and sets bannerShown, portrait sets adLoading; the sensor
     * listener hands the orientation back once the device has turned the same way.
     */
    private void toggleFullscreen() {
        // The current configuration decides the direction; for example, a portrait screen requests
        // sensor landscape. Either sensor mode still lets the device rotate between its two
        // landscape (or two portrait) orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            bannerShown = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            adLoading = true;
        }
    }

    /**
     * Places an AdMob banner for Banner_Id when banners are allowed and switched on.
     */
    public void loadBannerAd() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // All three checks must pass. For example, isShowingBannerAds true with BannerAdsType
        // Unity places nothing.
        if (bannerAllowed && prefs.getBoolean("isShowingBannerAds", false) && prefs.getString("BannerAdsType", "").equals("AdMob")) {
            BannerView bannerView = new BannerView(this, prefs.getString("Banner_Id", "NO_ID"));
            // Ad events from the banner go to an AdEventForwarder of kind 0 built on this
            // activity.
            bannerView.setAdListener(new AdEventForwarder(this, 0));
            ((ViewGroup) findViewById(R.id.banner_container)).addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerView.loadAd();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the accelerometer listener only runs
        // while the activity is in the foreground.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // skipNextResume makes a single resume leave the player alone. It resets at once, so the
        // following resume restarts a prepared player again.
        if (skipNextResume) {
            skipNextResume = false;
        } else if (prepared) {
            player.start();
        }
    }

    @Override
    public final void onPause() {
        sensorManager.unregisterListener(sensorListener);
        // A finishing activity has released its player already.
        if (prepared && !isFinishing()) {
            player.pause();
        }
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stores focus in a public field; the leave dialog from onBackPressed takes focus while it
        // is open.
        windowFocused = hasFocus;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so Back alone does not leave; leaving depends on
        // the Yes button's listener.
        new AlertDialog.Builder(this)
                .setMessage("Leave this stream?")
                .setPositiveButton("Yes", new ExitDialogClickListener(this))
                .setNegativeButton("No", new DismissDialogListener())
                .show();
    }
}
