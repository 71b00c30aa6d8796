// Stand-in for the consent SDK's component holder.
package consent;

public final class SdkHolder {
    private final ConsentManager manager;

    public SdkHolder(ConsentManager manager) {
        this.manager = manager;
    }

    public ConsentManager get() {
        return manager;
    }
}
