/*
 * Dialog button listener with two behaviors chosen by the constructor. Kind 0 comes from the
 * rewarded constructor: it shows the ad-loading view on the flow's activity and starts a
 * RewardedInterstitial load through a Dispatcher. That load gets a CallbackHolder that wraps the
 * flow and the stored holder. Kind 1 comes from the share constructor: it opens a system chooser
 * that sends the stored string as plain text.
 */
package velmetro;

import adload.Dispatcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.lordatix.startvlive.MainActivity;
import com.lordatix.startvlive.R;

import rewarded.RewardedFlow;

import support.IntentLauncher;
import support.ShareHost;

import viewcompat.CallbackHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * For kind 0, this holds the RewardedFlow, and for kind 1, the text to share; onClick casts it
     * according to kind.
     */
    public final Object data;
    public final Object owner;

    public DialogClickListener(RewardedFlow rewardedFlow, CallbackHolder callbackHolder) {
        this.kind = 0;
        this.owner = callbackHolder;
        this.data = rewardedFlow;
    }

    public DialogClickListener(ShareHost shareHost, String str) {
        this.kind = 1;
        this.owner = shareHost;
        this.data = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither the clicked button nor the dialog is consulted, so any button of the dialog
        // triggers the same action.
        switch (this.kind) {
            case 0:
                RewardedFlow rewardedFlow = (RewardedFlow) this.data;
                MainActivity mainActivity = rewardedFlow.activity;
                if (mainActivity != null) {
                    View content = mainActivity.findViewById(android.R.id.content);
                    if (content != null) {
                        View loadingView = content.findViewById(R.id.AdLoadingScreen);
                        // The flow keeps the loading view it made visible, so later steps of the
                        // flow can reach it.
                        rewardedFlow.loadingView = loadingView;
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    rewardedFlow.loadingView = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setView(LayoutInflater.from(mainActivity).inflate(R.layout.ad_loading, null));
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    rewardedFlow.dialog = dialog;
                    dialog.show();
                }
                // The load runs after either branch above. The new CallbackHolder nests the stored
                // holder as its parent, with the flow as its first argument.
                new Dispatcher(22).load(mainActivity, "RewardedInterstitial", new CallbackHolder(rewardedFlow, (CallbackHolder) this.owner, 8, false));
                return;
            // Every kind other than 0 shares the text. The chooser titled Share via lets the user
            // pick the target app, and IntentLauncher starts it from the host's context.
            default:
                ShareHost shareHost = (ShareHost) this.owner;
                IntentLauncher.launch(shareHost.context, Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) this.data), "Share via"));
                return;
        }
    }
}
