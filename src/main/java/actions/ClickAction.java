/*
 * Decides what a tap on a grid item does by reading two flags from the default shared preferences
 * each time it runs. The promotion flag wins over the rewarded flag. With neither flag set,
 * openStream reads the item's Url from the adapter's list and starts the stream screen. The
 * rewarded path wraps this action in a CallbackHolder of kind 3 and hands it, with a new
 * RewardedFlow, to the Watch button's listener.
 */
package actions;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordatix.startvlive.MainActivity;
import com.lordatix.startvlive.PromoteActivity;
import com.lordatix.startvlive.StreamingActivity;

import java.util.ArrayList;

import rewarded.RewardedFlow;
import velmetro.DialogClickListener;
import velmetro.ImageListAdapter;
import velmetro.ImageViewHolder;
import velmetro.VoidCallback;
import viewcompat.CallbackHolder;

/**
 * Click on a grid item (kind 3). With on-play promotion it opens the promotion screen; with
 * rewarded interstitials it first asks whether to watch an ad; otherwise it opens the stream.
 */
public final class ClickAction implements VoidCallback {
    public final ImageListAdapter adapter;
    public final int position;
    public final ImageViewHolder holder;
    public final int kind;

    public ClickAction(ImageListAdapter adapter, int position, ImageViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        MainActivity activity = adapter.activity;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preferences are read on every tap, so a change to either flag applies to the next
        // click without rebuilding the adapter.
        if (prefs.getBoolean("isPromoteOnPlayEnabled", false)) {
            activity.startActivity(new Intent(activity, PromoteActivity.class));
        } else if (prefs.getBoolean("isShowingRewardedInterstitialAds", false)) {
            // Cancel has no listener, so it only dismisses the dialog and nothing opens.
            new AlertDialog.Builder(activity)
                    .setMessage("Watch a short ad to open this stream?")
                    .setPositiveButton("Watch", new DialogClickListener(new RewardedFlow(activity), new CallbackHolder(this, null, 3, false)))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            openStream();
        }
    }

    /** Opens StreamingActivity with this item's Url, the second element of the item. */
    public final void openStream() {
        MainActivity activity = adapter.activity;
        // Each entry of adapter.items must be an ArrayList whose index 1 holds a String. A list
        // shorter than two elements throws IndexOutOfBoundsException, and any other element type
        // throws ClassCastException.
        String url = (String) ((ArrayList) adapter.items.get(position)).get(1);
        activity.startActivity(new Intent(activity, StreamingActivity.class).putExtra("Url", url));
    }
}
