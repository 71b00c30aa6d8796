package com.lordatix.startvlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.ConfigServer;

/** Shared by the tests: the config server stand-in, waiting on the main looper, the home screen. */
public final class AppTestSupport {
    private static boolean serverStarted;

    public static synchronized void startServer() throws Exception {
        if (!serverStarted) {
            try {
                ConfigServer.start("stubs/server", 8080);
            } catch (BindException alreadyServed) {
                // another test run on this machine serves the same folder
            }
            serverStarted = true;
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Launches the home screen as the app does and waits until the config is applied. */
    public static MainActivity launchHome() throws Exception {
        startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.adLayout.getVisibility() == View.VISIBLE);
        return activity;
    }
}
