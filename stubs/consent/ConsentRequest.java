// Stand-in for the consent SDK's consent-info update: with no consent server here, consent is not required.
package consent;

import android.app.Activity;

import velmetro.StringCallback;
import velmetro.VoidCallback;

public final class ConsentRequest implements Runnable {
    public final AdsSdk sdk;
    public final Activity activity;
    public final ConsentRequestParameters parameters;
    public final VoidCallback onSuccess;
    public final StringCallback onFailure;
    public final int kind;

    public ConsentRequest(AdsSdk sdk, Activity activity, ConsentRequestParameters parameters, VoidCallback onSuccess, StringCallback onFailure, int kind) {
        this.sdk = sdk;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            onFailure.onValue("Consent request failed: the activity is finishing");
            return;
        }
        // Marks consent not required for every request, unlike the real consent SDK, which asks
        // its server.
        sdk.holder.get().status = ConsentManager.NOT_REQUIRED;
        onSuccess.onFinished();
    }
}
