/*
 * Tests three screens outside the home grid. The promote screen fills its text and image from the
 * server config and opens the promote link when its card is tapped. The info screen shows the
 * stored policy message, scales its button on touch, focus and long click, and opens the policy
 * link. The share path builds a chooser with a plain-text send intent. idle advances the main
 * looper clock by 100 ms after each gesture, so delayed UI work has finished before the scale is
 * read.
 */
package com.lordatix.startvlive;

import static com.lordatix.startvlive.AppTestSupport.config;
import static com.lordatix.startvlive.AppTestSupport.first;
import static com.lordatix.startvlive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.ShareHost;
import velmetro.DialogCallback;
import velmetro.DialogClickListener;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void promotionScreenShowsThePromoteConfig() throws Exception {
        // PromoteActivity loads its config from the local server, so the server must be running
        // first.
        AppTestSupport.startServer();
        PromoteActivity activity = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        // Two waits: the overlay hides once the text is applied, and the spinner hides once the
        // image has loaded.
        waitFor(() -> activity.overlayLayout.getVisibility() == View.GONE);
        assertEquals("StarTV Plus|More channels in our new app.|Install", activity.titleView.getText() + "|"
                + activity.descriptionView.getText() + "|" + activity.buttonView.getText());
        waitFor(() -> activity.loadingProgress.getVisibility() == View.GONE);
        assertNotNull(activity.promoImage.getDrawable());
        activity.promoCard.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:8080/promote.html", link.getAction() + " " + link.getDataString());

        JSONObject config = config();
        // A blank title, an empty image URL and a blank link keep the earlier title, hide the
        // image container and make the card start nothing.
        first(config, "Promote").put("Title", " ").put("ImageUrl", "").put("Url", " ");
        new DialogCallback(activity, 0).onValue(config.toString());
        assertEquals("StarTV Plus", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.imageContainer.getVisibility());
        activity.promoCard.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void infoScreenScalesItsButtonAndOpensThePolicy() {
        // Stored before the activity is built, so onCreate reads these values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("PrivacyPolicyMessage", "We store nothing.").putString("PrivacyPolicyUrl", "http://127.0.0.1:8080/privacy.html").commit();
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("We store nothing.", ((TextView) activity.findViewById(R.id.info_text)).getText().toString());
        View button = activity.findViewById(R.id.privacy_button);
        // Seven slots: four touch results, focus gained, focus lost and the long click.
        float[] seen = new float[7];
        // Down scales the button to 0.9, up and cancel bring it back to 1.0, and the second down
        // shows the shrink repeats.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL};
        for (int i = 0; i < actions.length; i++) {
            button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 1, 1, 0));
            idle();
            seen[i] = button.getScaleX();
        }
        // Focus changes go straight to the button's listener; gaining focus shrinks the button and
        // losing focus restores it.
        button.getOnFocusChangeListener().onFocusChange(button, true);
        idle();
        seen[4] = button.getScaleY();
        button.getOnFocusChangeListener().onFocusChange(button, false);
        idle();
        seen[5] = button.getScaleY();
        button.performLongClick();
        idle();
        seen[6] = button.getScaleX();
        // Arrays.toString prints the float 0.9f as "0.9", so the exact scale values are compared
        // as text.
        assertEquals("[0.9, 1.0, 0.9, 1.0, 0.9, 1.0, 0.9]", java.util.Arrays.toString(seen));

        // The gestures above started the policy intent, which carries the stored URL.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8080/privacy.html", policy.getDataString());
        // A blank url makes the button start nothing.
        activity.url = " ";
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareStartsAChooserWithTheText() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The dialog argument is null and the button index is 0; the listener shares the text
        // through the ShareHost.
        new DialogClickListener(new ShareHost(activity), "Watch this").onClick(null, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(Intent.ACTION_SEND.equals(send.getAction()) && "text/plain".equals(send.getType()));
        assertEquals("Watch this", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
