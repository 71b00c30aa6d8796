/*
 * Runs each network fetch on a new thread and posts the result back through a main-looper handler,
 * so callbacks and view changes happen on the main thread. fetch reads the whole response into
 * memory and always disconnects. addScaleEffect installs the three scale listeners plus a click
 * that reports completion, and logAdEvent sends one ad_event carrying the ad type.
 */
package velmetro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shared helpers: fetches off the main thread with results handed back on it, the press, focus
 * and long-press scale effects, and ad events for analytics.
 */
public final class AppUtils {
    public static FirebaseAnalytics analytics;

    /**
     * Fetches the URL and calls onValue with the body on the main thread, or with null when the
     * fetch fails.
     */
    public static void showDialog(Context context, String url, StringCallback callback) {
        // The handler is created on the calling thread but bound to the main looper, so the
        // callback runs on the main thread whichever thread called this.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            try {
                // An HTTP error status makes getInputStream throw, so it ends in the catch and
                // delivers a null body; the body is always decoded as UTF-8.
                body = new String(fetch(url), "UTF-8");
            } catch (IOException e) {
                Log.w("AppUtils", "Could not fetch " + url, e);
            }
            // Copied into a final local because the posted lambda can only capture effectively
            // final variables.
            String result = body;
            main.post(() -> callback.onValue(result));
        }).start();
    }

    /**
     * Shows the progress bar, fetches and decodes the image, then sets it and hides the bar.
     */
    public static void loadImage(String url, ImageView imageView, ProgressBar progressBar, Context context) {
        // The progress bar is touched before the thread starts, so this must be called on the main
        // thread.
        progressBar.setVisibility(View.VISIBLE);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = fetch(url);
                // decodeByteArray returns null for bytes it cannot decode, and that case then ends
                // like a failed fetch.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                Log.w("AppUtils", "Could not fetch " + url, e);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    imageView.setImageBitmap(result);
                }
                // The bar is hidden whether or not an image arrived; on failure the view keeps
                // whatever image it had.
                progressBar.setVisibility(View.GONE);
            });
        }).start();
    }

    /**
     * The view scales to scale on press, focus and long press, back on release and blur, and a
     * click calls onFinished.
     */
    public static void addScaleEffect(View view, float scale, VoidCallback callback) {
        view.setOnTouchListener(new TouchScaleListener(view, scale));
        view.setOnFocusChangeListener(new FocusScaleListener(view, scale));
        view.setOnLongClickListener(new LongClickScaleListener(view, scale));
        // Setting the click listener replaces any earlier one on the view.
        view.setOnClickListener(v -> callback.onFinished());
    }

    public static void logAdEvent(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", type);
        // Each call logs one ad_event whose only parameter is ad_type.
        FirebaseAnalytics.getInstance(context).logEvent("ad_event", bundle);
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; each pass copies only the n bytes just
            // read, so a short last read adds no stale buffer bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs even when reading throws, after try-with-resources has closed the stream.
            connection.disconnect();
        }
    }
}
