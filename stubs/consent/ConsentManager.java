// Stand-in for the consent SDK's consent information: ads may be requested once a request found consent not required.
package consent;

public final class ConsentManager {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;

    public final Object lock = new Object();
    public final AdsSdk sdk;
    public boolean initialized;
    public int status = UNKNOWN;

    public ConsentManager(AdsSdk sdk) {
        this.sdk = sdk;
    }

    public boolean canRequestAds() {
        return status == NOT_REQUIRED;
    }
}
