// Stand-in for the consent SDK's entry point: one per app, holding the consent manager and the request executor.
package consent;

import android.content.Context;

public final class AdsSdk {
    private static AdsSdk instance;
    public final SdkHolder holder;
    public final TaskExecutor executor = new TaskExecutor();

    private AdsSdk() {
        holder = new SdkHolder(new ConsentManager(this));
    }

    public static synchronized AdsSdk instance(Context context) {
        if (instance == null) {
            instance = new AdsSdk();
        }
        return instance;
    }
}
