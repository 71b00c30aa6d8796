/*
 * Test helpers that share one JVM. startServer serves the stubs/server folder on port 8080 at most
 * once. waitFor alternates short sleeps with draining the Robolectric main looper, so work that
 * background threads post to the UI gets to run. launchHome chains both: it starts the server,
 * runs the activity through setup and waits until the config has arrived. config and first let a
 * test copy the served JSON and change one key before applying it, and logs joins ShadowLog
 * messages for assertions.
 */
package com.lordatix.startvlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import server.ConfigServer;

/** Shared by the tests: the config server stand-in, waiting on the main looper, the home screen. */
public final class AppTestSupport {
    /**
     * Read and written only inside the synchronized startServer, so tests that start together
     * begin serving the folder once.
     */
    private static boolean serverStarted;

    public static synchronized void startServer() throws Exception {
        if (!serverStarted) {
            try {
                ConfigServer.start("stubs/server", 8080);
            } catch (BindException alreadyServed) {
                // another test run on this machine serves the same folder
            }
            // Set even after a BindException, so later calls do not retry the bind once the port
            // is known to be served.
            serverStarted = true;
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms is the five-second limit. The condition is tested before the
        // first sleep, so a condition that already holds returns at once. Each round idles the
        // main looper so that results posted from other threads are handled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tested once more because the last idle of the loop may have made the condition true.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Launches the home screen as the app does and waits until the config is applied. */
    public static MainActivity launchHome() throws Exception {
        startServer();
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.adLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The config the server stand-in serves, to change and hand to TypedDelegate.onValue. */
    public static JSONObject config() throws Exception {
        // Read fresh from the folder the server serves on every call, so a test can change its
        // copy without affecting the server or other tests.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), "UTF-8"));
    }

    /**
     * Throws JSONException when the array is missing or empty, which fails the calling test.
     */
    public static JSONObject first(JSONObject config, String array) throws Exception {
        return config.getJSONArray(array).getJSONObject(0);
    }

    /** Every message logged under the tag, one a line. */
    public static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Every message ends with a newline, so a tag with no messages gives an empty string,
            // and a single message compares as for example "initialize 7654321\n".
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }
}
